package asset;

/** Stand-in for the bug-report SDK's downloaded asset (not served by a registry): the key it is cached under. */
public class Asset {
    public String key;
}
