package survey;

/** Stand-in for the survey SDK's survey listener type (not served by a registry): only held by the survey screens. */
public interface HorizontalAdapter {
}
