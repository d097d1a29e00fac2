package stream;

import android.content.ContentResolver;
import android.net.Uri;

import com.salesforce.android.service.common.utilities.control.Async;
import com.salesforce.android.service.common.utilities.control.BasicAsync;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps the checked IOException from these stream calls in a RuntimeException, so callers need no
 * try block.
 */
public class StreamHelper {
  public int availableBytes(InputStream inputStream) {
    int availableBytes;
    try {
      availableBytes = inputStream.available();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    return availableBytes;
  }

  public void close(InputStream inputStream) {
    try {
      inputStream.close();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Reads until end of stream in 1024-byte chunks and leaves the stream open. An empty stream
   * gives an empty array.
   */
  public byte[] convertToByteArray(InputStream inputStream) throws IOException {
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    int cursor;
    byte[] bytes = new byte[1024];

    while ((cursor = inputStream.read(bytes)) != -1) {
      buffer.write(bytes, 0, cursor);
    }

    return buffer.toByteArray();
  }

  /**
   * Opens a buffered stream for the given content Uri.
   * @param contentResolver resolver for the given Uri
   * @param uri            the target content to open
   * @return async result holding the opened stream or the error
   */
  public Async openContentUri(ContentResolver contentResolver, Uri uri) {
    BasicAsync result = BasicAsync.create();
    // Open input stream to data source
    try {
      // The resolver may return null here. That case is turned into a FileNotFoundException, so
      // the caller always gets an error rather than a null stream.
      InputStream stream = contentResolver.openInputStream(uri);

      if (stream != null) {
        result.setResult(new BufferedInputStream(stream));
      } else {
        throw new FileNotFoundException();
      }
    } catch (FileNotFoundException exception) {
      result.setError(exception);
    }
    return result;
  }

  /**
   * Needs an earlier mark on a stream that supports it, or the IOException surfaces unchecked.
   */
  public void reset(InputStream inputStream) {
    try {
      inputStream.reset();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }
}
