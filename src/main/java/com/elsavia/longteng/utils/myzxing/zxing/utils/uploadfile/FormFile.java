/*
 * Holds the four values SocketHttpRequester writes into a file part's header; a null content type
 * becomes application/octet-stream, so the header always names a type.
 */
package com.elsavia.longteng.utils.myzxing.zxing.utils.uploadfile;

import java.io.File;

/**
 * One file of a multipart upload: its name, the file, the form field and the content type.
 */
public class FormFile {
    /**
     * Sent as filename in the part header; it need not match the file on disk, whose bytes are the
     * content.
     */
    private final String filname;
    private final File file;
    private final String parameterName;
    private final String contentType;

    public FormFile(String filname, File file, String parameterName, String contentType) {
        this.filname = filname;
        this.file = file;
        this.parameterName = parameterName;
        this.contentType = contentType == null ? "application/octet-stream" : contentType;
    }

    public String getFilname() {
        return filname;
    }

    public File getFile() {
        return file;
    }

    public String getParameterName() {
        return parameterName;
    }

    public String getContentType() {
        return contentType;
    }

    @Override
    public String toString() {
        // Gives the name only, not the path.
        return filname;
    }
}
