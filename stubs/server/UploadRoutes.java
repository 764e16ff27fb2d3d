/*
 * Stand-in server routes for uploads and media attachments, for every feature that uploads
 * (publications, postal cards, chat, avatars): the upload request (assume-role) creates a media
 * attachment and answers where to put the file (bucket, key, region) with short-lived
 * credentials; the S3-style storage (PUT of the object, path-style "/{bucket}/{key}") keeps the
 * bytes when the request is signed with those credentials; the media-attachment lookups answer
 * the URL the stored bytes are served back from (AlbumRoutes' "/media-files/{key}", which also
 * answers the lookup by key).
 * The app's S3 client speaks HTTPS to the endpoint of the region it is given: the storage also
 * listens with TLS (one listener per run, serving the latest server's store, with the key the
 * build makes in target/standin-tls.p12), and regionsFile() writes the SDK's regions override that
 * points the region at it; the run sets it (com.amazonaws.regions.RegionUtils.fileOverride) and
 * trusts that key (javax.net.ssl.trustStore).
 */
package standin.server;

import static standin.server.AuthRoutes.str;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import standin.server.StandInServer.Request;
import standin.server.StandInServer.Response;

public final class UploadRoutes {

    /** The storage's bucket, and the region name the app looks its endpoint up under. */
    static final String BUCKET = "teltetia-media";
    static final String REGION = "eu-west-3";

    private static volatile StandInServer current;
    private static HttpsServer tls;

    private UploadRoutes() {
    }

    /**
     * The SDK's regions override naming the storage's TLS endpoint as REGION's s3 endpoint
     * (written under target/ on the first call, which also starts the TLS listener).
     */
    public static synchronized String regionsFile() throws Exception {
        if (tls == null) {
            char[] password = "standin".toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(new File(System.getProperty("user.dir"), "target/standin-tls.p12"))) {
                keys.load(in, password);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            tls = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            tls.setHttpsConfigurator(new HttpsConfigurator(context));
            tls.createContext("/", exchange -> current.serve(exchange));
            tls.setExecutor(Executors.newFixedThreadPool(2, r -> {
                Thread t = new Thread(r, "standin-storage");
                t.setDaemon(true);
                return t;
            }));
            tls.start();
        }
        File file = new File(System.getProperty("user.dir"), "target/standin-regions.xml");
        String xml = "<XmlFile><Regions><Region><Name>" + REGION + "</Name><Domain>amazonaws.com</Domain>"
                + "<Endpoint><ServiceName>s3</ServiceName><Http>false</Http><Https>true</Https>"
                + "<Hostname>127.0.0.1:" + tls.getAddress().getPort() + "</Hostname></Endpoint>"
                + "</Region></Regions></XmlFile>";
        Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        return file.getAbsolutePath();
    }

    static void register(StandInServer s) {
        current = s;
        Store store = s.store;
        s.on("GET", "/api/apizz/media-attachment/new/assume-role", r -> {
            String filename = r.param("filename");
            JsonObject media = store.insert("media_attachments", new JsonObject());
            int id = media.get("id").getAsInt();
            String key = "uploads/" + id + "/" + filename;
            media.addProperty("filename", filename);
            media.addProperty("path", key);
            media.addProperty("prefix_url", "uploads/" + id + "/");
            media.addProperty("content_type", r.param("contentType"));
            media.addProperty("ownerId", r.user().get("id").getAsInt());
            media.addProperty("uploaded", false);
            JsonObject credentials = new JsonObject();
            credentials.addProperty("accessKeyId", "STANDIN" + id);
            credentials.addProperty("accessKey", UUID.randomUUID().toString());
            credentials.addProperty("sessionToken", UUID.randomUUID().toString());
            media.add("credentials", credentials);
            JsonObject answer = new JsonObject();
            answer.add("mediaAttachment", publicMedia(media));
            answer.add("uploadCredentials", credentials);
            answer.addProperty("bucketName", BUCKET);
            answer.addProperty("bucketRegion", REGION);
            answer.addProperty("key", key);
            return Response.json(answer);
        });
        s.open("PUT", "/" + BUCKET + "/uploads/{id}/{name}", r -> {
            JsonObject media = store.byId("media_attachments", r.intParam("id"));
            String auth = r.headers.getOrDefault("authorization", "");
            // Only checks that the Authorization header names this attachment's access key id
            // followed by "/"; any signature or secret passes here, unlike S3, which recomputes
            // the SigV4 signature from the secret key and rejects a mismatch with 403.
            if (media == null || !auth.contains("Credential="
                    + str(media.getAsJsonObject("credentials"), "accessKeyId") + "/")) {
                return Response.text(403, "<Error><Code>AccessDenied</Code></Error>");
            }
            // the SDK streams signed uploads in aws-chunked form: the object is the chunks' data
            byte[] body = r.headers.getOrDefault("x-amz-content-sha256", "").startsWith("STREAMING-") ? unchunk(r.body) : r.body;
            store.putBlob(str(media, "path"), body);
            media.addProperty("uploaded", true);
            media.addProperty("size", body.length);
            Response response = Response.empty(200);
            response.headers.put("ETag", "\"" + md5(body) + "\"");
            return response;
        });
        StandInServer.Handler mediaById = r -> {
            JsonObject media = store.byId("media_attachments", r.intParam("id"));
            return media == null ? Response.json(404, StandInServer.error("no such media")) : mediaUrl(s, media);
        };
        s.on("GET", "/api/apizz/media-attachment/{id}", mediaById);
        // a user's profile picture, by its attachment id
        s.on("GET", "/api/apizz/media-attachment/user-profile-picture-link/{id}/{userId}", mediaById);
    }

    private static Response mediaUrl(StandInServer s, JsonObject media) {
        JsonObject answer = new JsonObject();
        answer.addProperty("mediaUrl", s.url() + "media-files/" + URLEncoder.encode(str(media, "path"), StandardCharsets.UTF_8));
        return Response.json(answer);
    }

    /** A media attachment as the app's MediaAttachment model reads it (no credentials). */
    static JsonObject publicMedia(JsonObject media) {
        JsonObject o = new JsonObject();
        o.addProperty("id", media.get("id").getAsInt());
        o.addProperty("filename", str(media, "filename"));
        o.addProperty("path", str(media, "path"));
        return o;
    }

    /**
     * An uploaded media attachment as a publication's attachment (the app's Attachment model):
     * prefix_url + filename is its key, which the app resolves through the media-attachment
     * lookup, as for the seeded media (no attached address). Null when the id is unknown or
     * nothing was uploaded under it.
     */
    static JsonObject attachment(Store store, int id) {
        JsonObject media = store.byId("media_attachments", id);
        if (media == null || media.has("uploaded") && !media.get("uploaded").getAsBoolean()) return null;
        JsonObject a = new JsonObject();
        String path = str(media, "prefix_url") + str(media, "filename");
        a.addProperty("id", id);
        a.addProperty("filename", str(media, "filename"));
        a.add("attached", JsonNull.INSTANCE);
        a.addProperty("prefix_url", path.substring(0, path.lastIndexOf('/') + 1));
        a.addProperty("content_type", str(media, "content_type"));
        a.addProperty("media_type", str(media, "content_type").startsWith("video") ? "video" : "image");
        return a;
    }

    /** The data of an aws-chunked body: chunks of "size-in-hex;chunk-signature=...\r\n" + data + "\r\n", the last one empty. */
    private static byte[] unchunk(byte[] body) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int at = 0;
        while (at < body.length) {
            int end = at;
            while (body[end] != '\r') end++;
            String header = new String(body, at, end - at, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(header.split(";")[0], 16);
            if (size == 0) break;
            out.write(body, end + 2, size);
            at = end + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static String md5(byte[] data) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(data);
        return String.format("%032x", new BigInteger(1, d));
    }
}
