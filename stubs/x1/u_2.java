// Stand-in for media3 AudioBecomingNoisyManager.EventListener (compile only; ReceiverRegistry's receiver form is not started by the app).
package x1;

public interface u_2 {
}
