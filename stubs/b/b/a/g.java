// Stand-in for the colour picker library's colour listener (kept under its obfuscated name
// b.b.a.g): told each time a colour swatch is touched.
package b.b.a;

/** Colour touch listener. */
public interface g {
    void a(int color);
}
