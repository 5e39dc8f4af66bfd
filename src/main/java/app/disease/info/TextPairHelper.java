package app.disease.info;

/**
 * Helper for adding paired text and heading elements.
 */
public final class TextPairHelper {
    
    /**
     * Adds a text paragraph followed by a heading, then another text and heading pair.
     */
    public static void addTextPairs(app.disease.info.LayoutBuilder $this$addTextPairs,
    java.lang.String text1,
    java.lang.String heading1,
    java.lang.String text2,
    java.lang.String heading2) {
        // The order is text, heading, text, heading, so each heading comes after its text.
        $this$addTextPairs.addText(text1);
        $this$addTextPairs.addHeading(heading1);
        $this$addTextPairs.addText(text2);
        $this$addTextPairs.addHeading(heading2);
    }
}
