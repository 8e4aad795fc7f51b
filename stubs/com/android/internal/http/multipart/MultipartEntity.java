// Stand-in for Android's hidden multipart entity (com.android.internal.http.multipart, in no served
// jar): a multipart/form-data request body of text and file parts, as an httpclient HttpEntity.
package com.android.internal.http.multipart;

import org.apache.http.entity.AbstractHttpEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class MultipartEntity extends AbstractHttpEntity {
    public final String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
    private final ByteArrayOutputStream parts = new ByteArrayOutputStream();

    public MultipartEntity() {
        setContentType("multipart/form-data; boundary=" + boundary);
    }

    /** A text field. */
    public MultipartEntity addPart(String name, String value) {
        writePart("Content-Disposition: form-data; name=\"" + name + "\"\r\n"
                + "Content-Type: text/plain; charset=UTF-8\r\n", value.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    /** A file field. */
    public MultipartEntity addPart(String name, String fileName, String contentType, byte[] data) {
        writePart("Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + fileName + "\"\r\n"
                + "Content-Type: " + contentType + "\r\n", data);
        return this;
    }

    private void writePart(String headers, byte[] data) {
        byte[] head = ("--" + boundary + "\r\n" + headers + "\r\n").getBytes(StandardCharsets.UTF_8);
        parts.write(head, 0, head.length);
        parts.write(data, 0, data.length);
        parts.write('\r');
        parts.write('\n');
    }

    private byte[] toBytes() {
        byte[] end = ("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream(parts.size() + end.length);
        out.write(parts.toByteArray(), 0, parts.size());
        out.write(end, 0, end.length);
        return out.toByteArray();
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public long getContentLength() {
        return toBytes().length;
    }

    @Override
    public InputStream getContent() {
        return new ByteArrayInputStream(toBytes());
    }

    @Override
    public void writeTo(OutputStream outStream) throws IOException {
        outStream.write(toBytes());
    }

    @Override
    public boolean isStreaming() {
        return false;
    }
}
