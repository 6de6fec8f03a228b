// Stands in for the AWS operations the app uses through the AWS SDK for Android: Cognito identity (GetId,
// GetCredentialsForIdentity, GetOpenIdToken; JSON 1.1), SNS (CreatePlatformEndpoint, Subscribe; Query protocol
// with XML answers) and S3 objects (PUT, GET, HEAD, DELETE; path-style or bucket-host style). Signatures are not
// checked; identities, endpoints, subscriptions and objects are kept in Store.
package backend;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

final class Aws {

    private static final String SNS_NS = "http://sns.amazonaws.com/doc/2010-03-31/";
    private final Store store;

    Aws(Store store) {
        this.store = store;
    }

    // region Cognito identity

    Backend.Reply cognito(Backend.Call call) {
        String target = String.valueOf(call.header("X-Amz-Target"));
        String operation = target.substring(target.indexOf('.') + 1);
        JsonObject in = call.json();
        synchronized (store) {
            JsonObject out = new JsonObject();
            switch (operation) {
                case "GetId": {
                    String pool = Json.str(in, "IdentityPoolId");
                    if (!store.identityPools.contains(pool)) {
                        return cognitoError("ResourceNotFoundException", "IdentityPool '" + pool + "' not found.");
                    }
                    // The identity always gets a us-east-1 prefix and a fresh id on every call,
                    // and the Logins map is ignored. Cognito instead uses the pool's region and
                    // returns the same identity id again for the same Logins.
                    String identityId = "us-east-1:" + UUID.randomUUID();
                    store.identities.put(identityId, pool);
                    out.addProperty("IdentityId", identityId);
                    return Backend.Reply.json(out).with("x-amzn-RequestId", UUID.randomUUID().toString());
                }
                case "GetCredentialsForIdentity": {
                    String identityId = Json.str(in, "IdentityId");
                    if (!store.identities.containsKey(identityId)) {
                        return cognitoError("ResourceNotFoundException", "Identity '" + identityId + "' not found.");
                    }
                    JsonObject credentials = new JsonObject();
                    credentials.addProperty("AccessKeyId", "ASIA" + Store.token(16).toUpperCase(Locale.ROOT));
                    credentials.addProperty("SecretKey", Store.token(40));
                    credentials.addProperty("SessionToken", Store.token(64));
                    credentials.addProperty("Expiration", System.currentTimeMillis() / 1000 + 3600);
                    out.addProperty("IdentityId", identityId);
                    out.add("Credentials", credentials);
                    return Backend.Reply.json(out).with("x-amzn-RequestId", UUID.randomUUID().toString());
                }
                case "GetOpenIdToken": {
                    String identityId = Json.str(in, "IdentityId");
                    if (!store.identities.containsKey(identityId)) {
                        return cognitoError("ResourceNotFoundException", "Identity '" + identityId + "' not found.");
                    }
                    out.addProperty("IdentityId", identityId);
                    out.addProperty("Token", Store.token(64));
                    return Backend.Reply.json(out).with("x-amzn-RequestId", UUID.randomUUID().toString());
                }
                default:
                    return cognitoError("UnknownOperationException", "Unknown operation " + target);
            }
        }
    }

    private static Backend.Reply cognitoError(String type, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("__type", type);
        error.addProperty("message", message);
        return new Backend.Reply(400, "application/x-amz-json-1.1",
                Backend.GSON.toJson(error).getBytes(StandardCharsets.UTF_8)).with("x-amzn-ErrorType", type)
                .with("x-amzn-RequestId", UUID.randomUUID().toString());
    }

    // endregion

    // region SNS

    Backend.Reply sns(Backend.Call call) {
        Map<String, String> form = form(call.text());
        if (call.query != null) {
            form.putAll(form(call.query));
        }
        String action = String.valueOf(form.get("Action"));
        synchronized (store) {
            switch (action) {
                case "CreatePlatformEndpoint": {
                    String application = form.get("PlatformApplicationArn");
                    String deviceToken = form.get("Token");
                    if (!store.platformApplications.contains(application)) {
                        return snsError(404, "NotFound", "PlatformApplication does not exist");
                    }
                    if (deviceToken == null || deviceToken.isEmpty()) {
                        return snsError(400, "InvalidParameter", "Invalid parameter: Token");
                    }
                    // Only PlatformApplicationArn and Token are read, so CustomUserData and
                    // Attributes entries are dropped. A repeat call for a known token always
                    // returns the first ARN, where SNS fails with InvalidParameter if the
                    // attributes differ.
                    String key = application + "|" + deviceToken;
                    String endpoint = store.endpointsByToken.get(key);
                    if (endpoint == null) {
                        endpoint = application.replace(":app/", ":endpoint/") + "/" + UUID.randomUUID();
                        store.endpointsByToken.put(key, endpoint);
                        store.endpoints.put(endpoint, deviceToken);
                    }
                    return snsResult(action, "<EndpointArn>" + xml(endpoint) + "</EndpointArn>");
                }
                case "Subscribe": {
                    String topic = form.get("TopicArn");
                    String protocol = form.get("Protocol");
                    String endpoint = form.get("Endpoint");
                    if (!store.topics.containsKey(topic)) {
                        return snsError(404, "NotFound", "Topic does not exist");
                    }
                    // Only the application protocol is taken; SNS also accepts protocols such as
                    // http, https, email, sms, sqs and lambda.
                    if (!"application".equals(protocol)) {
                        return snsError(400, "InvalidParameter", "Invalid parameter: Protocol");
                    }
                    if (endpoint == null || !store.endpoints.containsKey(endpoint)) {
                        return snsError(404, "NotFound", "Endpoint does not exist");
                    }
                    Map<String, String> subscriptions = store.topics.get(topic);
                    String subscription = subscriptions.get(endpoint);
                    if (subscription == null) {
                        subscription = topic + ":" + UUID.randomUUID();
                        subscriptions.put(endpoint, subscription);
                    }
                    return snsResult(action, "<SubscriptionArn>" + xml(subscription) + "</SubscriptionArn>");
                }
                default:
                    return snsError(400, "InvalidAction", "The action " + action + " is not valid for this endpoint.");
            }
        }
    }

    private static Backend.Reply snsResult(String action, String inner) {
        return Backend.Reply.text(200, "text/xml", "<" + action + "Response xmlns=\"" + SNS_NS + "\"><" + action + "Result>"
                + inner + "</" + action + "Result><ResponseMetadata><RequestId>" + UUID.randomUUID()
                + "</RequestId></ResponseMetadata></" + action + "Response>");
    }

    private static Backend.Reply snsError(int status, String code, String message) {
        return Backend.Reply.text(status, "text/xml", "<ErrorResponse xmlns=\"" + SNS_NS + "\"><Error><Type>Sender</Type><Code>"
                + code + "</Code><Message>" + xml(message) + "</Message></Error><RequestId>" + UUID.randomUUID()
                + "</RequestId></ErrorResponse>");
    }

    // endregion

    // region S3

    Backend.Reply s3(Backend.Call call) throws Exception {
        String path = decode(call.path.startsWith("/") ? call.path.substring(1) : call.path);
        String bucket;
        String key;
        if (call.host.endsWith(".s3.amazonaws.com")) {
            bucket = call.host.substring(0, call.host.length() - ".s3.amazonaws.com".length());
            key = path;
        } else {
            // Path style: the first segment is the bucket, the rest the key ("example-bucket/Media/ListItem" as a
            // bucket name thus means bucket example-bucket, key prefix Media/ListItem/).
            bucket = path.contains("/") ? path.substring(0, path.indexOf('/')) : path;
            key = path.substring(bucket.length());
        }
        key = key.startsWith("/") ? key.substring(1) : key;
        synchronized (store) {
            if (!store.buckets.contains(bucket)) {
                return s3Error(404, "NoSuchBucket", "The specified bucket does not exist", bucket);
            }
            String name = bucket + "/" + key;
            // The query string is never read. A GET of the bucket itself, such as a ListObjects
            // call, is looked up as an object with an empty key and gets NoSuchKey. A PUT carrying
            // partNumber and uploadId is stored as a whole object rather than as a multipart part.
            switch (call.method) {
                case "PUT": {
                    byte[] data = isChunked(call) ? unchunk(call.body) : call.body;
                    String type = call.header("Content-Type");
                    Store.S3Object object = new Store.S3Object(data, type == null ? "binary/octet-stream" : type);
                    store.objects.put(name, object);
                    return new Backend.Reply(200, "application/xml", new byte[0]).with("ETag", object.etag)
                            .with("x-amz-request-id", Store.token(16));
                }
                case "GET":
                case "HEAD": {
                    Store.S3Object object = store.objects.get(name);
                    if (object == null) {
                        return s3Error(404, "NoSuchKey", "The specified key does not exist.", key);
                    }
                    // Range headers are not honoured: the whole object comes back with 200 even
                    // though Accept-Ranges says bytes, where S3 answers 206 with just the
                    // requested bytes.
                    return new Backend.Reply(200, object.contentType, object.data).with("ETag", object.etag)
                            .with("Last-Modified", httpDate(object.modified)).with("Accept-Ranges", "bytes");
                }
                case "DELETE":
                    store.objects.remove(name);
                    return new Backend.Reply(204, "application/xml", new byte[0]);
                default:
                    return s3Error(405, "MethodNotAllowed", "The specified method is not allowed against this resource.", key);
            }
        }
    }

    private static boolean isChunked(Backend.Call call) {
        String sha = call.header("x-amz-content-sha256");
        String encoding = call.header("Content-Encoding");
        return (sha != null && sha.startsWith("STREAMING-")) || (encoding != null && encoding.contains("aws-chunked"));
    }

    /** Decodes the aws-chunked body: "hexsize;chunk-signature=...\r\n" data "\r\n", ending with a 0-size chunk. */
    static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int at = 0;
        while (at < body.length) {
            int lineEnd = at;
            while (lineEnd + 1 < body.length && !(body[lineEnd] == '\r' && body[lineEnd + 1] == '\n')) {
                lineEnd++;
            }
            String header = new String(body, at, lineEnd - at, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(header.split(";")[0].trim(), 16);
            at = lineEnd + 2;
            // Anything after the zero-size chunk, such as a trailing checksum header, is dropped
            // unchecked, whereas S3 verifies such trailers.
            if (size == 0) {
                break;
            }
            out.write(body, at, size);
            at += size + 2;
        }
        return out.toByteArray();
    }

    private static Backend.Reply s3Error(int status, String code, String message, String resource) {
        return Backend.Reply.text(status, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code
                + "</Code><Message>" + xml(message) + "</Message><Resource>" + xml(resource) + "</Resource><RequestId>"
                + Store.token(16) + "</RequestId></Error>");
    }

    static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String httpDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date);
    }

    // endregion

    static Map<String, String> form(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                map.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return map;
    }

    static String decode(String text) {
        try {
            return URLDecoder.decode(text.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static String xml(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
