// Stand-in for Firebase Remote Config (compile and run support): a component with no members the app calls.
package remote;

public class RemoteSettings {
}
