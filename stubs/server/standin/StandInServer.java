package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the servers the app calls, which can't be had here: the state's e-services site
 * (eservices.tn.gov.in), its map service (collabland-tn.gov.in) and the calendar image host
 * (images.example). One small working server on 127.0.0.1 (https on 443 with the build's
 * self-signed certificate, http on 80) that answers from stubs/server/records.tsv: sessions,
 * request numbers and captchas per session, district / taluk / village lists, sub-division,
 * block and survey lists, chitta and A-register extracts, plot map PDFs and month images.
 * Tests and the start harness call start(); each captcha text is printed for a manual run.
 */
public final class StandInServer {

    /** The map page that opens WebMapActivity's flow: append giscode (district, taluk and village codes) and plotno (survey number). */
    public static final String MAP_PAGE = "https://collabland-tn.gov.in/fmb.html";

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String CAPTCHA_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final String[] MONTHS = {"January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"};

    /** Per e-services session: the rno token, the form's chkrno and the last captcha text. */
    private static final class Session {
        final String rno = token(12);
        final String chkrno = String.valueOf(100000 + RANDOM.nextInt(900000));
        volatile String captcha;
    }

    private static final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private static final Set<String> mapSessions = ConcurrentHashMap.newKeySet();
    private static List<String[]> records;
    private static HttpServer https;

    private StandInServer() {
    }

    /**
     * Starts both listeners once. Robolectric may load this class again in another sandbox while
     * an earlier copy still holds the ports: that copy is stopped through the system properties.
     */
    public static synchronized void start() throws Exception {
        if (https != null) {
            return;
        }
        Object earlier = System.getProperties().get("standin.servers");
        if (earlier instanceof HttpServer[]) {
            for (HttpServer server : (HttpServer[]) earlier) {
                server.stop(0);
            }
        }
        System.setProperty("java.awt.headless", "true");
        records = new ArrayList<>();
        // Every list, extract and map answer comes from these rows, read when start runs, not from
        // the live sites' land records. An edit to records.tsv takes effect only after start runs
        // again in a newly loaded copy of this class.
        for (String line : Files.readAllLines(Paths.get("stubs/server/records.tsv"), StandardCharsets.UTF_8)) {
            if (!line.startsWith("#") && !line.isEmpty()) {
                records.add(line.split("\t"));
            }
        }
        String tls = System.getProperty("test.tls.dir", "target/test-tls");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(tls + "/server.p12")) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        managers.init(keys, "changeit".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(managers.getKeyManagers(), null, null);
        HttpsServer secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        secure.setHttpsConfigurator(new HttpsConfigurator(context));
        secure.createContext("/", StandInServer::serve);
        HttpServer plain = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        plain.createContext("/", StandInServer::serve);
        secure.start();
        plain.start();
        https = secure;
        System.getProperties().put("standin.servers", new HttpServer[]{secure, plain});
    }

    /** The captcha text last drawn for the session whose Set-Cookie value (or Cookie header) is given. */
    public static String captchaFor(String cookie) {
        Session session = sessions.get(cookieValue(cookie, "JSESSIONID"));
        return session == null ? null : session.captcha;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String sessionId = cookieValue(exchange.getRequestHeaders().getFirst("Cookie"), "JSESSIONID");
            Session session = sessionId == null ? null : sessions.get(sessionId);
            if (path.equals("/eservicesnew/index.html")) {
                String id = token(24);
                Session created = new Session();
                sessions.put(id, created);
                exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + id + "; Path=/eservicesnew; HttpOnly");
                reply(exchange, 200, "text/html", page("e-Services", "<a href=\"land/chittaCheckNewRural_en.html?lan=en&rno=" + created.rno + "\">View Patta &amp; FMB / Chitta / TSLR Extract</a>"));
            } else if (path.equals("/eservicesnew/land/chittaCheckNewRural_en.html")) {
                if (session == null || !session.rno.equals(query.get("rno"))) {
                    reply(exchange, 200, "text/html", page("Error", "<p>Your session has expired. Please start again.</p>"));
                } else {
                    reply(exchange, 200, "text/html", page("Patta / Chitta", "<form method=\"post\" action=\"chittaExtract_en.html?lan=en\">"
                            + "<input type=\"hidden\" name=\"chkrno\" value=\"" + session.chkrno + "\"></form>"));
                }
            } else if (path.equals("/eservicesnew/land/ajax.html")) {
                ajax(exchange, "ruralservice".equals(form.get("page")) || "getSubdivNo".equals(form.get("page")) ? form : query);
            } else if (path.equals("/eservicesnew/land/simpleCaptcha.html")) {
                if (session == null) {
                    reply(exchange, 403, "text/plain", "no session");
                } else {
                    session.captcha = token(5);
                    System.out.println("[stand-in server] captcha for JSESSIONID=" + sessionId + ": " + session.captcha);
                    reply(exchange, 200, "image/png", captchaImage(session.captcha));
                }
            } else if (path.equals("/eservicesnew/land/chittaExtract_en.html") || path.equals("/eservicesnew/land/aregExtract_en.html")) {
                reply(exchange, 200, "text/html", extract(form, session));
            } else if (path.equals("/fmb.html")) {
                String id = token(24);
                mapSessions.add(id);
                exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + id + "; Path=/");
                reply(exchange, 200, "text/html", page("FMB Sketch", hidden("state", "33") + hidden("plotno", query.get("plotno"))
                        + hidden("giscode", query.get("giscode")) + hidden("canvasHeight", "842") + hidden("canvasWidth", "595")));
            } else if (path.equals("/rest/Collabland/FMBMapServicePDF")) {
                reply(exchange, 200, "application/json", mapPdf(form, mapSessions.contains(String.valueOf(sessionId))));
            } else if (path.matches("/app/calander/hindi/(0[1-9]|1[0-2])\\.png")) {
                reply(exchange, 200, "image/png", monthImage(Integer.parseInt(path.substring(20, 22))));
            } else {
                reply(exchange, 404, "text/plain", "not found");
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply(exchange, 500, "text/plain", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private static void ajax(HttpExchange exchange, Map<String, String> in) throws IOException {
        String page = String.valueOf(in.get("page"));
        String district = in.get("districtCode");
        String village = in.get("villageCode");
        if (page.equals("ruralservice")) {
            StringBuilder json = new StringBuilder("{\"landrecords\":{\"response\":[{\"value\":\"--Select--\",\"name\":\"\",\"flag\":\"\"}");
            for (String[] row : records) {
                boolean taluks = "tlk".equals(in.get("ser")) && row[0].equals("taluk") && row[1].equals(in.get("distcode"));
                if ("dist".equals(in.get("ser")) && row[0].equals("district")) {
                    json.append(",{\"value\":\"").append(row[2]).append("\",\"name\":\"").append(row[1]).append("\"}");
                } else if (taluks) {
                    json.append(",{\"value\":\"").append(row[3]).append("\",\"name\":\"").append(row[2]).append("\",\"flag\":\"").append(row[4]).append("\"}");
                } else if ("vill".equals(in.get("ser")) && row[0].equals("village") && row[1].equals(in.get("distcode")) && row[2].equals(in.get("talukcode"))) {
                    json.append(",{\"value\":\"").append(row[4]).append("\",\"name\":\"").append(row[3]).append("\"}");
                }
            }
            reply(exchange, 200, "application/json", json.append("]}}").toString());
            return;
        }
        Set<String> values = new LinkedHashSet<>();
        String tag;
        if (page.equals("getSubdivNo")) {
            // The taluk goes as "<code>/<flag>"; its flag must be the taluk's own.
            String[] taluk = String.valueOf(in.get("talukCode")).split("/", 2);
            boolean known = taluk.length == 2 && find(r -> r[0].equals("taluk") && r[1].equals(district) && r[2].equals(taluk[0]) && r[4].equals(taluk[1])) != null;
            for (String[] row : records) {
                if (known && row[0].equals("land") && row[1].equals(district) && row[2].equals(taluk[0]) && row[3].equals(village)
                        && row[4].equals(in.get("landtype")) && row[6].equals(in.get("surveyno"))) {
                    values.add(row[7]);
                }
            }
            tag = "subdiv/subdivcode";
        } else {
            int column = page.equals("getBlocks") ? 5 : page.equals("getUrTalSurveyNo") ? 6 : 7;
            String ward = page.equals("getBlocks") ? in.get("wardNo") : in.get("wardCode");
            for (String[] row : records) {
                if (row[0].equals("urban") && row[1].equals(district) && row[2].equals(in.get("talukCode")) && row[3].equals(village) && row[4].equals(ward)
                        && (column == 5 || row[5].equals(in.get("blockCode"))) && (column < 7 || row[6].equals(in.get("surveyno")))) {
                    values.add(row[column]);
                }
            }
            tag = column == 5 ? "block/blockCode" : column == 6 ? "survey/surveyNo" : "subdiv/subdivcode";
        }
        String[] tags = tag.split("/");
        StringBuilder xml = new StringBuilder("<root>");
        for (String value : values) {
            xml.append('<').append(tags[0]).append("><").append(tags[1]).append('>').append(value)
                    .append("</").append(tags[1]).append("></").append(tags[0]).append('>');
        }
        reply(exchange, 200, "text/xml", xml.append("</root>").toString());
    }

    /** A chitta extract (task chittaEng, by patta number or by survey number) or the A-register rows (task aregEng). */
    private static String extract(Map<String, String> in, Session session) {
        boolean chitta = "chittaEng".equals(in.get("task"));
        if (session == null || (chitta && !session.chkrno.equals(in.get("chkrno")))) {
            return page("Error", "<p>Your session has expired. Please start again.</p>");
        }
        if (session.captcha == null || !session.captcha.equals(in.get("captcha"))) {
            return page("Error", "<p>Please enter the correct captcha.</p>");
        }
        String district = in.get("districtCode");
        String village = in.get("villageCode");
        String[] taluk = String.valueOf(in.get("talukCode")).split("/", 2);
        String[] talukRow = find(r -> r[0].equals("taluk") && r[1].equals(district) && r[2].equals(taluk[0]) && taluk.length == 2 && r[3].equals(taluk[1]));
        String[] villageRow = talukRow == null ? null : find(r -> r[0].equals("village") && r[1].equals(district) && r[2].equals(taluk[0]) && r[3].equals(village));
        List<String[]> lands = new ArrayList<>();
        String patta = in.get("pattaNo");
        if (villageRow != null && chitta && "sur".equals(in.get("viewOpt"))) {
            String[] land = find(r -> r[0].equals("land") && r[1].equals(district) && r[2].equals(taluk[0]) && r[3].equals(village) && r[4].equals(in.get("landtype"))
                    && r[6].equals(in.get("surveyNo")) && r[7].equals(in.get("subdivNo")));
            patta = land == null ? null : land[5];
        }
        for (String[] row : villageRow == null ? new ArrayList<String[]>() : records) {
            boolean match = row[0].equals("land") && row[1].equals(district) && row[2].equals(taluk[0]) && row[3].equals(village) && row[4].equals(in.get("landtype"));
            if (match && (chitta ? row[5].equals(patta) : row[6].equals(in.get("surveyNo")) && row[7].equals(in.get("subdivNo")))) {
                lands.add(row);
            }
        }
        if (lands.isEmpty()) {
            return page("Error", "<p>No record found for the details given.</p>");
        }
        StringBuilder body = new StringBuilder("<p>District: ").append(name("district", district))
                .append("<br>Taluk: ").append(taluk[1]).append("<br>Village: ").append(villageRow[4]).append("</p>");
        if (chitta) {
            String number = patta;
            String[] owner = find(r -> r[0].equals("patta") && r[1].equals(district) && r[2].equals(taluk[0]) && r[3].equals(village) && r[5].equals(number));
            body.append("<p>Patta Number: ").append(patta).append("<br>Owners: ").append(owner == null ? "" : owner[6]).append("</p>");
        }
        body.append("<table border=\"1\"><tr>").append(chitta ? "" : "<th>Patta Number</th>")
                .append("<th>Survey Number</th><th>Sub Division</th><th>Classification</th><th>Extent (Ha.Are)</th><th>Tax (Rs)</th></tr>");
        for (String[] row : lands) {
            body.append("<tr>").append(chitta ? "" : "<td>" + row[5] + "</td>");
            for (int i = 6; i <= 10; i++) {
                body.append("<td>").append(row[i]).append("</td>");
            }
            body.append("</tr>");
        }
        return page(chitta ? "Chitta Extract" : "A-Register Extract", body.append("</table>").toString());
    }

    private static String mapPdf(Map<String, String> in, boolean session) {
        if (!session) {
            return "{\"error\":\"Session expired, please reload the map\"}";
        }
        String giscode = String.valueOf(in.get("giscode"));
        List<String> subdivisions = new ArrayList<>();
        for (String[] row : records) {
            if (row[0].equals("land") && giscode.equals(row[1] + row[2] + row[3]) && row[6].equals(in.get("plotno"))) {
                subdivisions.add(row[7]);
            }
        }
        if (subdivisions.isEmpty()) {
            return "{\"error\":\"No FMB sketch found for plot " + in.get("plotno") + "\"}";
        }
        int width = Integer.parseInt(in.get("width"));
        int height = Integer.parseInt(in.get("height"));
        String text = "FMB sketch: village " + giscode + ", survey " + in.get("plotno") + ", sub-divisions " + String.join(", ", subdivisions);
        String content = "2 w 40 80 " + (width - 80) + " " + (height - 200) + " re S BT /F1 14 Tf 40 " + (height - 80) + " Td (" + text + ") Tj ET";
        return "{\"success\":\"" + Base64.getEncoder().encodeToString(onePagePdf(width, height, content)) + "\"}";
    }

    /**
     * A one-page PDF of the given size (points) whose content stream draws with font F1
     * (Helvetica); the content must be ASCII. The WebView print stand-in writes its page with it too.
     */
    public static byte[] onePagePdf(int width, int height, String content) {
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + width + " " + height + "] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] captchaImage(String text) throws IOException {
        BufferedImage image = new BufferedImage(150, 50, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 150, 50);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
        g.drawString(text, 20, 36);
        g.dispose();
        return png(image);
    }

    private static byte[] monthImage(int month) throws IOException {
        BufferedImage image = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor(month / 12f, 0.35f, 0.95f));
        g.fillRect(0, 0, 300, 400);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 32));
        g.drawString(MONTHS[month - 1], 30, 200);
        g.dispose();
        return png(image);
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String[] find(Predicate<String[]> test) {
        for (String[] row : records) {
            if (test.test(row)) {
                return row;
            }
        }
        return null;
    }

    private static String name(String type, String code) {
        String[] row = find(r -> r[0].equals(type) && r[1].equals(code));
        return row == null ? "" : row[2];
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    private static String hidden(String id, String value) {
        return "<input type=\"hidden\" id=\"" + id + "\" value=\"" + value + "\">";
    }

    private static String token(int length) {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < length; i++) {
            token.append(CAPTCHA_LETTERS.charAt(RANDOM.nextInt(CAPTCHA_LETTERS.length())));
        }
        return token.toString();
    }

    /** The value of one cookie in a Cookie header, or in a Set-Cookie value sent back as it came. */
    private static String cookieValue(String header, String name) {
        for (String part : String.valueOf(header).split(";")) {
            String[] pair = part.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(name)) {
                return pair[1];
            }
        }
        return null;
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> values = new LinkedHashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] kv = pair.split("=", 2);
                values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
        reply(exchange, status, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
