package network;

/** Stand-in for the bug-report SDK's network-change event. */
public final class NetworkEvent {
}
