package d6;

/** Stand-in for the image picker library's ImageProvider (not served by a registry): where the image comes from. */
public enum a_2 {
    CAMERA,
    GALLERY
}
