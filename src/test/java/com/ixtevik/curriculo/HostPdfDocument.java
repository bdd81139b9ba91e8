package com.ixtevik.curriculo;

import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric has no native part for PdfDocument, whose document then counts as closed at once.
 * This gives it one: each document keeps its pages' sizes and is written as a PDF of that many
 * blank pages (what is drawn on a page's canvas is not kept, as Robolectric draws nothing).
 */
@Implements(PdfDocument.class)
public class HostPdfDocument {
    private static final Map<Long, List<int[]>> documents = new HashMap<>();
    private static long lastDocument;
    private static int[] openPage;

    @Implementation
    protected long nativeCreateDocument() {
        documents.put(++lastDocument, new ArrayList<>());
        return lastDocument;
    }

    /**
     * The pages' canvases are Robolectric's own, kept here so that none is collected while its page
     * draws.
     */
    private static final List<Canvas> canvases = new ArrayList<>();

    @Implementation
    protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
        openPage = new int[] {width, height};
        Canvas canvas = new Canvas();
        canvases.add(canvas);
        return ReflectionHelpers.callInstanceMethod(canvas, "getNativeCanvasWrapper");
    }

    @Implementation
    protected void nativeFinishPage(long document) {
        documents.get(document).add(openPage);
    }

    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        List<int[]> pages = documents.get(document);
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            kids.append(i + 3).append(" 0 R ");
        }
        offsets.add(pdf.length());
        pdf.append("1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n");
        offsets.add(pdf.length());
        pdf.append("2 0 obj << /Type /Pages /Kids [").append(kids).append("] /Count ").append(pages.size()).append(" >> endobj\n");
        for (int i = 0; i < pages.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 3).append(" 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 ")
                    .append(pages.get(i)[0]).append(' ').append(pages.get(i)[1]).append("] >> endobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(offsets.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer << /Size ").append(offsets.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        out.write(pdf.toString().getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }

    @Implementation
    protected void nativeClose(long document) {
        documents.remove(document);
    }
}
