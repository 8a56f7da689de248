package com.google.protobuf;

@CheckReturnValue
public final class z0_2 implements MessageInfo {
  public final MessageLite a;
  public final String b;
  public final Object[] c;
  public final int d;

  /**
   * info must be non-empty, and any run of chars at or above 0xD800 must end with a lower char, or
   * charAt throws.
   */
  public z0_2(MessageLite defaultInstance, String info, Object[] objects) {
    this.a = defaultInstance;
    this.b = info;
    this.c = objects;
    // The flags are encoded at the start of the info string in 13-bit chunks;
    // a char at or above 0xD800 means more chunks follow.
    char first = info.charAt(0);
    if (first >= '\ud800') {
      int value = first & 0x1fff;
      int shift = 13;
      int index = 1;
      char next;
      while (true) {
        next = info.charAt(index++);
        if (next < '\ud800') {
          break;
        }
        value |= (next & 0x1fff) << shift;
        shift += 13;
      }
      d = value | next << shift;
      return;
    }
    d = first;
  }

  @Override
  public boolean isMessageSetWireFormat() {
    return (d & 0x2) == 0x2;
  }

  @Override
  public MessageLite getDefaultInstance() {
    return a;
  }

  public Object[] c() {
    return c;
  }

  public String d() {
    return b;
  }

  @Override
  public ProtoSyntax getSyntax() {
    // Bit 0x1 set means PROTO2; clear means PROTO3.
    return (d & 0x1) == 0x1 ? ProtoSyntax.PROTO2 : ProtoSyntax.PROTO3;
  }
}
