// Stand-in for Android's hidden multipart entity (com.android.internal.http.multipart, in no served
// jar): a multipart/form-data request body of text parts, as an httpclient HttpEntity.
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
    private final String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
    private final ByteArrayOutputStream parts = new ByteArrayOutputStream();

    public MultipartEntity() {
        setContentType("multipart/form-data; boundary=" + boundary);
    }

    /** A text field. */
    public MultipartEntity addPart(String name, String value) {
        byte[] part = ("--" + boundary + "\r\n"
                + "Content-Disposition: form-data; name=\"" + name + "\"\r\n"
                + "Content-Type: text/plain; charset=UTF-8\r\n\r\n" + value + "\r\n").getBytes(StandardCharsets.UTF_8);
        parts.write(part, 0, part.length);
        return this;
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
