// Stand-in for an unidentified library marker interface that DeviceInfoReport implements (compile support only).
package u6;

public interface Hook {
}
