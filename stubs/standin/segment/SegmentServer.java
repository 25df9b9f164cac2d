// Stand-in for the body-segmentation web service, for this machine only: a small HTTP server on
// localhost that takes the multipart form the crop screen posts (api_key, api_secret, image_file)
// and answers {"body_image": "<base64 PNG>"}, where the PNG is the uploaded picture with its
// background made transparent. The background is the most common colour of the picture's border;
// every pixel close to it (JPEG is lossy) becomes transparent. Runs on the JVM (ImageIO), not on
// Android. Standalone: java -cp <classes> standin.segment.SegmentServer PORT
package standin.segment;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/** Segmentation server stand-in; any path answers. */
public class SegmentServer {
    /** Largest difference per colour channel still counted as background. */
    private static final int TOLERANCE = 40;

    private HttpServer server;

    /** Starts listening on localhost; port 0 picks a free port. Returns the bound port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, byte[]> parts = "POST".equals(exchange.getRequestMethod()) && type != null
                    && type.contains("boundary=")
                    ? parseMultipart(exchange.getRequestBody().readAllBytes(),
                            type.substring(type.indexOf("boundary=") + 9).trim())
                    : new HashMap<>();
            for (String field : new String[]{"api_key", "api_secret", "image_file"}) {
                if (!parts.containsKey(field)) {
                    reply(exchange, 400, "{\"error_message\": \"MISSING_ARGUMENTS: " + field + "\"}");
                    return;
                }
            }
            BufferedImage picture = ImageIO.read(new ByteArrayInputStream(parts.get("image_file")));
            if (picture == null) {
                reply(exchange, 400, "{\"error_message\": \"INVALID_IMAGE_FILE\"}");
                return;
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(cutOut(picture), "png", png);
            reply(exchange, 200, "{\"body_image\": \""
                    + Base64.getEncoder().encodeToString(png.toByteArray()) + "\"}");
        } finally {
            exchange.close();
        }
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Splits a multipart/form-data body into its parts' bodies by part name. */
    private static Map<String, byte[]> parseMultipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                // The part body ends with CRLF before the next delimiter.
                parts.put(name, Arrays.copyOfRange(body, headersEnd + 4, next - 2));
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** The picture with every pixel close to the border's most common colour made transparent. */
    private static BufferedImage cutOut(BufferedImage picture) {
        int w = picture.getWidth();
        int h = picture.getHeight();
        // Border colours are counted in coarse buckets (JPEG noise), then the winning bucket's
        // pixels are averaged.
        Map<Integer, long[]> buckets = new HashMap<>();
        long[] best = null;
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                if (x != 0 && y != 0 && x != w - 1 && y != h - 1) {
                    continue;
                }
                int rgb = picture.getRGB(x, y);
                long[] sum = buckets.computeIfAbsent(rgb >> 3 & 0x1f1f1f, k -> new long[4]);
                sum[0]++;
                sum[1] += rgb >> 16 & 0xff;
                sum[2] += rgb >> 8 & 0xff;
                sum[3] += rgb & 0xff;
                if (best == null || sum[0] > best[0]) {
                    best = sum;
                }
            }
        }
        int r = (int) (best[1] / best[0]);
        int g = (int) (best[2] / best[0]);
        int b = (int) (best[3] / best[0]);
        BufferedImage result = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = picture.getRGB(x, y);
                boolean background = Math.abs((rgb >> 16 & 0xff) - r) <= TOLERANCE
                        && Math.abs((rgb >> 8 & 0xff) - g) <= TOLERANCE
                        && Math.abs((rgb & 0xff) - b) <= TOLERANCE;
                result.setRGB(x, y, background ? 0 : rgb | 0xff000000);
            }
        }
        return result;
    }

    public static void main(String[] args) throws IOException {
        int port = new SegmentServer().start(Integer.parseInt(args[0]));
        System.out.println("Segmentation stand-in listening on http://localhost:" + port + "/");
    }
}
