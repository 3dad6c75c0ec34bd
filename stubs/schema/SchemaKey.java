// Stand-in for kotlinx.serialization DescriptorSchemaCache.Key (compile-only): type only.
package schema;

public class SchemaKey {
}
