package tags;

/**
 * Marks the Builder constructors of the protobuf message classes.
 */
public final class BuilderConstructorTag {
    private BuilderConstructorTag() {
    }
}
