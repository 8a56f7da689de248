package tags;

/**
 * Marks the message constructors of the protobuf message classes.
 */
public final class MessageConstructorTag {
    private MessageConstructorTag() {
    }
}
