/*
 * Builds the pieces of a PDF report with iText 7. createDocument opens an A4 document with
 * 24-point margins, and the add methods append headings, info lines, rules and gaps to it; each
 * document.add places its element after the previous one, so the order of calls is the order on
 * the page. The DeviceRgb constants are the report's palette, and borderColor is also the colour
 * of the rule that addSpacer draws. Each text helper loads its font with Identity-H encoding, so a
 * font path that cannot be read makes the helper throw IOException before anything is added.
 */
package app.util3;

import android.content.Context;

import com.itextpdf.kernel.colors.Color;
import com.itextpdf.kernel.colors.DeviceRgb;
import com.itextpdf.kernel.font.PdfFontFactory;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.kernel.pdf.canvas.draw.SolidLine;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.element.LineSeparator;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.properties.TextAlignment;

import java.io.IOException;

/**
 * Colours and paragraph helpers of the PDF report (iText 7): opens an A4 document and adds
 * headings, info lines, spacing and separator lines in the report's fonts.
 */
public final class PdfStyles {
    /**
     * Each component is in the 0–255 range; the DeviceRgb int constructor scales it to the 0–1
     * range that iText stores.
     */
    public static final DeviceRgb boldTextColor = new DeviceRgb(33, 33, 33);
    public static final DeviceRgb regularTextColor = new DeviceRgb(97, 97, 97);
    public static final DeviceRgb accentTextColor = new DeviceRgb(63, 81, 181);
    public static final DeviceRgb positiveTextColor = new DeviceRgb(46, 125, 50);
    public static final DeviceRgb negativeTextColor = new DeviceRgb(198, 40, 40);
    public static final DeviceRgb borderColor = new DeviceRgb(189, 189, 189);
    public static final DeviceRgb headerBackground = new DeviceRgb(238, 238, 238);
    public static final DeviceRgb positiveBackground = new DeviceRgb(232, 245, 233);
    public static final DeviceRgb negativeBackground = new DeviceRgb(255, 235, 238);
    public static final DeviceRgb textStyle = new DeviceRgb(66, 66, 66);

    /**
     * A relative asset path passed to PdfFontFactory; only addInfoLine uses it, while addParagraph
     * takes its font path from the caller.
     */
    private static final String REGULAR_FONT = "assets/fonts/Quicksand-Medium.ttf";

    private PdfStyles() {
    }

    /** Opens an A4 document writing to path. */
    public static Document createDocument(Context context, String path) throws IOException {
        // PdfWriter creates or overwrites the file at path, and the caller must close the returned
        // Document for the PDF to be written out completely.
        PdfDocument pdfDocument = new PdfDocument(new PdfWriter(path));
        Document document = new Document(pdfDocument, PageSize.A4);
        document.setMargins(24f, 24f, 24f, 24f);
        return document;
    }

    /** A centred paragraph in the given size, colour and font. */
    public static void addParagraph(Document document, String text, float fontSize, Color color, String fontPath)
            throws IOException {
        Paragraph paragraph = new Paragraph(text);
        // A new font object is built for every paragraph; Identity-H encoding lets the text use
        // any glyph in the font, not just a single-byte character set.
        paragraph.setFont(PdfFontFactory.createFont(fontPath, "Identity-H"));
        paragraph.setFontSize(fontSize);
        paragraph.setFontColor(color);
        paragraph.setTextAlignment(TextAlignment.CENTER);
        // With zero top and bottom margins, consecutive headings sit flush against each other,
        // unlike addInfoLine, which keeps iText's default paragraph margins.
        paragraph.setMarginTop(0f);
        paragraph.setMarginBottom(0f);
        document.add(paragraph);
    }

    /** Same as addParagraph; the name the logo footer uses. */
    public static void addTextParagraph(Document document, String text, float fontSize, Color color, String fontPath)
            throws IOException {
        addParagraph(document, text, fontSize, color, fontPath);
    }

    /** A small left-aligned line in the regular font. */
    public static void addInfoLine(Document document, String text, Color color) throws IOException {
        Paragraph paragraph = new Paragraph(text);
        paragraph.setFont(PdfFontFactory.createFont(REGULAR_FONT, "Identity-H"));
        paragraph.setFontSize(9f);
        paragraph.setFontColor(color);
        paragraph.setTextAlignment(TextAlignment.LEFT);
        document.add(paragraph);
    }

    /** A thin horizontal rule. */
    public static void addSpacer(Document document) {
        // The rule is 0.5 points thick and spans the content width between the 24-point page
        // margins.
        SolidLine line = new SolidLine(0.5f);
        line.setColor(borderColor);
        LineSeparator separator = new LineSeparator(line);
        separator.setMarginTop(6f);
        separator.setMarginBottom(6f);
        document.add(separator);
    }

    /** An empty line. */
    public static void addEmptyLine(Document document) {
        // A newline paragraph at size 6 gives a short gap, smaller than one line of the 9-point
        // info text.
        document.add(new Paragraph("\n").setFontSize(6f));
    }

    /** A little vertical space. */
    public static void addSpace(Document document) {
        // The gap comes mainly from the 4-point margins above and below this empty paragraph.
        document.add(new Paragraph("").setMarginTop(4f).setMarginBottom(4f));
    }
}
