package graphics;

/* Stand-in for an AndroidX internal that the library does not expose (TypefaceCompatBaseImpl.StyleExtractor): the weight and slant of a font entry */
public interface FontStyleResolver {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
