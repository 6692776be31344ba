/*
 * Downloads owner.downloadUrl to prinezo/prinezo.apk on external storage in reads of up to 1024
 * bytes. After each read it stores a percentage in owner.progress and sends message 1 to
 * owner.handler. At end of stream it sends message 2, which UpdateHandler uses to start the
 * install. Setting owner.cancelled ends the loop after the current chunk, and message 2 is then
 * never sent.
 */
package com.prinezo.update;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class DownloadTask implements Runnable {

  private UpdateManager owner;

  DownloadTask(UpdateManager owner) {
    this.owner = owner;
  }


  public void run() {
      HttpURLConnection urlConnection = null;
      InputStream inputStream = null;
      FileOutputStream fileOutput = null;
      try
      {
          // create the new connection
          URL url = new URL(owner.downloadUrl);
          urlConnection = (HttpURLConnection) url.openConnection();

          // connect
          urlConnection.connect();

          // obtain the total size of the file
          float totalSize = urlConnection.getContentLength();

          // this will be useful to display download percentage
          int downloadedSize = 0;

          // create a buffer...
          byte[] buffer = new byte[1024];
          int bufferLength = 0;

          // get the input stream and a file stream to write the apk file to
          inputStream = urlConnection.getInputStream();
          // The prinezo folder must exist before FileOutputStream opens the file inside it; mkdir
          // creates only this last path level.
          File newFile = new File(android.os.Environment.getExternalStorageDirectory(), "prinezo/");
          if (!newFile.exists())
          {
              newFile.mkdir();
          }

          String path = android.os.Environment.getExternalStorageDirectory() + "/prinezo/prinezo.apk";
          File f = new File(path);
          fileOutput = new FileOutputStream(f);

          do
          {
              bufferLength = inputStream.read(buffer);
              downloadedSize += bufferLength;
              owner.progress = (int) ((downloadedSize / totalSize) * 100);// update the progressbar //
              owner.handler.sendEmptyMessage(1);
              // read returns -1 at end of stream. Message 2 goes out before the break, so it is
              // sent only for a finished download, not on cancel or error.
              if (bufferLength <= 0)
              {
                  // end of stream reached, send the done message
                  owner.handler.sendEmptyMessage(2);
                  break;
              }
              fileOutput.write(buffer, 0, bufferLength);
          } while (!owner.cancelled);
          // close the streams
          fileOutput.close();
          inputStream.close();
      }
      catch (MalformedURLException e)
      {
          e.printStackTrace();
      }
      catch (final IOException e)
      {
          e.printStackTrace();
      }
      finally
      {
          // Runs on every path, so streams opened before an exception are still closed and the
          // connection is released.
          closeQuietly(fileOutput);
          closeQuietly(inputStream);
          if (urlConnection != null)
          {
              urlConnection.disconnect();
          }
      }
  }

  /**
   * Closes c when it is not null and only logs an IOException, so cleanup cannot throw out of
   * finally.
   */
  private static void closeQuietly(Closeable c) {
      if (c == null) {
          return;
      }
      try {
          c.close();
      } catch (IOException e) {
          e.printStackTrace();
      }
  }
}
