// Stand-in for the Firebase app component (run support): the app it belongs to and its (inert) tracker.
package services;

import appcore.CoreApp;

public class AppService {
    public final CoreApp app;
    public final Object tracker = new Object();

    public AppService(CoreApp app) {
        this.app = app;
    }
}
