package com.google.protobuf;

/**
 * A factory implementation for the generated message classes.
 */
public class y_2 implements MessageInfoFactory {
  public static final y_2 a = new y_2();

  public static y_2 c() {
    return a;
  }

  @Override
  public boolean isSupported(Class<?> messageType) {
    return GeneratedMessageLite.class.isAssignableFrom(messageType);
  }

  @Override
  public MessageInfo messageInfoFor(Class<?> messageType) {
    // Checked again here, not only in isSupported, so asSubclass below never fails for a type
    // outside GeneratedMessageLite.
    if (!GeneratedMessageLite.class.isAssignableFrom(messageType)) {
      throw new IllegalArgumentException("Unsupported message type: " + messageType.getName());
    }

    // Any failure while reading the info is rethrown unchecked, keeping the cause and the type
    // name so the failing message class can be identified.
    try {
      GeneratedMessageLite defaultInstance =
          GeneratedMessageLite.getDefaultInstance(messageType.asSubclass(GeneratedMessageLite.class));
      return (MessageInfo) defaultInstance.buildMessageInfo();
    } catch (Exception e) {
      throw new RuntimeException("Unable to get message info for " + messageType.getName(), e);
    }
  }

}
