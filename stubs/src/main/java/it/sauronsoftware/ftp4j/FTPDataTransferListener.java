// Stands in for ftp4j's it.sauronsoftware.ftp4j.FTPDataTransferListener (ftp4j is not served
// here): the callbacks UploadPhoto's and CreditRequest's transfer listeners implement.
package it.sauronsoftware.ftp4j;

/**
 * Told about one transfer by FTPClient.upload: started, then transferred for each block sent,
 * then completed, or failed when the transfer breaks off.
 */
public interface FTPDataTransferListener {

    void started();

    void transferred(int length);

    void completed();

    void aborted();

    void failed();
}
