// Stands in for ftp4j's it.sauronsoftware.ftp4j.FTPClient (ftp4j is not served here): only the
// members UploadPhoto and CreditRequest call, carried out by Apache commons-net's FTPClient in
// passive mode.
package it.sauronsoftware.ftp4j;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPReply;

/**
 * Like ftp4j, a refused step throws, and a transfer that breaks off first tells the listener
 * failed() and then throws. Timeouts are ftp4j's defaults of 10 seconds.
 */
public class FTPClient {

    public static final int TYPE_BINARY = 2;

    private final org.apache.commons.net.ftp.FTPClient ftp = new org.apache.commons.net.ftp.FTPClient();
    private int type;

    public FTPClient() {
        ftp.setConnectTimeout(10000);
        ftp.setDefaultTimeout(10000);
        ftp.setDataTimeout(Duration.ofSeconds(10));
    }

    public void connect(String host, int port) throws IOException {
        ftp.connect(host, port);
        if (!FTPReply.isPositiveCompletion(ftp.getReplyCode())) {
            String reply = ftp.getReplyString();
            ftp.disconnect();
            throw new IOException("Connection refused: " + reply);
        }
        ftp.enterLocalPassiveMode();
    }

    public void login(String username, String password) throws IOException {
        if (!ftp.login(username, password)) {
            throw new IOException("Login refused: " + ftp.getReplyString());
        }
    }

    /**
     * Kept for the next upload, as ftp4j does.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * ftp4j compresses (MODE Z) only when the server offers it. This stand-in always sends the
     * file as it is, which every server accepts.
     */
    public void setCompressionEnabled(boolean enabled) {
    }

    public void changeDirectory(String path) throws IOException {
        if (!ftp.changeWorkingDirectory(path)) {
            throw new IOException("Directory change refused: " + ftp.getReplyString());
        }
    }

    /**
     * Stores the file under its own name in the current directory.
     */
    public void upload(File file, FTPDataTransferListener listener) throws IOException {
        if (!file.exists()) {
            throw new FileNotFoundException(file.getAbsolutePath());
        }
        if (!ftp.setFileType(type == TYPE_BINARY ? FTP.BINARY_FILE_TYPE : FTP.ASCII_FILE_TYPE)) {
            throw new IOException("Type refused: " + ftp.getReplyString());
        }
        OutputStream out = ftp.storeFileStream(file.getName());
        if (out == null) {
            throw new IOException("Upload refused: " + ftp.getReplyString());
        }
        listener.started();
        InputStream in = new FileInputStream(file);
        try {
            try {
                byte[] buffer = new byte[4096];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                    listener.transferred(length);
                }
            } finally {
                out.close();
            }
            if (!ftp.completePendingCommand()) {
                throw new IOException("Upload failed: " + ftp.getReplyString());
            }
        } catch (IOException e) {
            listener.failed();
            throw e;
        } finally {
            in.close();
        }
        listener.completed();
    }

    /**
     * Like ftp4j, throws IllegalStateException when not connected.
     */
    public void disconnect(boolean sendQuitCommand) throws IOException {
        if (!ftp.isConnected()) {
            throw new IllegalStateException("Client not connected");
        }
        try {
            if (sendQuitCommand) {
                ftp.logout();
            }
        } finally {
            ftp.disconnect();
        }
    }
}
