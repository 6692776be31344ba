// Stand-in for the cloud-upload SDK's per-file options (also spelled com.b.b.a_2): the file's MIME type.
package com.upload.io;

public class UploadExtra {
    public String mimeType;
}
