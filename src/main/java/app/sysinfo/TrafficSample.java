package app.sysinfo;

/** Bytes received and sent over all interfaces during one sampling period. */
public final class TrafficSample {
    public final long rx;
    public final long tx;

    public TrafficSample(long rxDelta, long txDelta) {
        this.rx = rxDelta;
        this.tx = txDelta;
    }

    @Override
    public String toString() {
        return "TrafficSample{rx=" + rx + ", tx=" + tx + "}";
    }
}
