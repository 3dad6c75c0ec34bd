package snapshot;

import app.handlers.MainActivityResultListener;

/** The sampler state of {@link app.snapshot.SnapshotHolder}, under the name MainActivity uses. */
public class SnapshotHolder extends app.snapshot.SnapshotHolder {
    public SnapshotHolder(MainActivityResultListener listener) {
        super(listener);
    }
}
