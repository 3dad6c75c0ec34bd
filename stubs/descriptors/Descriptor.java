// Stand-in for kotlinx.serialization SerialDescriptor (compile-only): type only.
package descriptors;

public interface Descriptor {
}
