/*
 * Runs one encrypted HTTP exchange for a single command and reports its outcome to an
 * IHttpListener, and also provides stream helpers for hashing, copying and reading bytes. The
 * owner sets cmdId and listener and submits work through client with buffer as the response sink;
 * the executor then calls onStateChanged. In the Finished case, the bytes that buffer collected
 * are decrypted, parsed with a codec registered under cmdId, and the payload is handed on.
 * copyStream and readBytes share one rule: a negative count means read to end of stream, and a
 * positive one means exactly that many bytes.
 */
package com.belsanex.cn.ganga.net;

import com.belsanex.cn.ganga.base.IHttpListener;
import com.belsanex.cn.ganga.base.DataReader;
import com.belsanex.cn.ganga.download.DownloadState;
import com.belsanex.cn.ganga.download.HttpExecutor;
import com.belsanex.cn.ganga.download.TaskListener;
import com.belsanex.cn.ganga.protocol.PayResultBody;
import com.belsanex.cn.ganga.protocol.ProtocolCodec;
import com.belsanex.cn.ganga.protocol.ProtocolResponse;
import com.belsanex.cn.ganga.protocol.RequestHeader;
import com.belsanex.cn.ganga.util.CryptoUtil;
import com.belsanex.cn.ganga.util.DataWriter;
import com.belsanex.cn.ganga.util.Logger;
import com.belsanex.cn.ganga.util.ProgressListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

public final class HttpTask implements TaskListener {
  /**
   * Command id used both to register the response header parser and to pick the matching body out
   * of the parsed response.
   */
  public int cmdId;
  public IHttpListener listener;
  public HttpExecutor client = new HttpExecutor();
  public DataWriter buffer = new DataWriter();

  @Override
  public final void onStateChanged(DownloadState state) {
    // Canceled, Error and Stopped report failure with no data; Started and any other state do
    // nothing and wait for a later state.
    switch (state) {
      case Canceled:
      case Error:
      case Stopped:
        listener.response(false, null, "");
        break;
      case Started:
      default:
        break;
      case Finished:
        try {
          // buffer must hold the whole response by the time Finished arrives, since it is
          // decrypted in one piece here.
          byte[] responseData = CryptoUtil.decrypt(buffer.toByteArray(), 7);
          ProtocolCodec pc = new ProtocolCodec();
          pc.register(cmdId, new RequestHeader(cmdId));
          ProtocolResponse protocolResponse = pc.parse(responseData);
          // Any missing link in the chain (a null response, null body or null result) falls
          // through to the failure report at the end of this case. So does any exception,
          // including a failed cast to PayResultBody.
          if (protocolResponse != null) {
            PayResultBody payResultBody = (PayResultBody) protocolResponse.get(cmdId);
            if (payResultBody != null) {
              if (payResultBody.result != null) {
                listener.response(true, new DataReader(payResultBody.result.getData()), "");
                return;
              }
            }
          }
        } catch (Throwable exception) {
          exception.printStackTrace();
          Logger.log("ga", exception.toString());
        }
        listener.response(false, null, "");
    }
  }

  public static String md5Hex(String str) {
    try {
      MessageDigest algor = MessageDigest.getInstance("MD5");
      algor.update(str.getBytes());
      byte[] digest = algor.digest();
      char[] hexChars = new char[digest.length * 2];
      int i = 0;
      for (int n = 0; n < digest.length; ) {
        byte b0 = digest[n];
        // The mask drops the sign bits a byte gains when promoted to int: for byte 0xA5 (-91), b0
        // >>> 4 is 0x0FFFFFFA, masked to 0xA, giving 'A', and the low nibble gives '5'. A 16-byte
        // MD5 digest yields 32 uppercase hex characters.
        hexChars[i++] = "0123456789ABCDEF".toCharArray()[b0 >>> 4 & 0xF];
        hexChars[i++] = "0123456789ABCDEF".toCharArray()[b0 & 0xF];
        ++n;
      }
      return new String(hexChars);
    } catch (Exception e) {
      // Any failure, such as an unavailable algorithm, is printed and the method returns null.
      e.printStackTrace();
    }
    return null;
  }

  public static void copyStream(InputStream input, OutputStream output, int bufferSize, ProgressListener progressListener) throws IOException {
    HttpTask.copyStream(input, -1L, output, bufferSize, progressListener);
  }

  // countIn 为负时一直读到流结束，为正时正好读取 countIn 字节
  public static void copyStream(InputStream input, long countIn, OutputStream output, int bufferSize, ProgressListener progressListener) throws IOException {
    int size;
    if(countIn == 0) {
      return;
    }

    if(bufferSize <= 0) {
      size = 4096;
    }
    else {
      size = bufferSize;
    }

    // Shrinks the buffer when fewer bytes are wanted: countIn 100 with bufferSize 0 gives a
    // 100-byte chunk instead of 4096.
    if((countIn > 0) && (countIn < size)) {
      size = ((int)countIn);
    }

    byte[] chunk = new byte[size];
    if(countIn < 0) {
      // Reads until read returns -1; zero-length reads are neither written nor reported. Progress
      // gets each chunk's size, not a running total.
      for(int read = input.read(chunk, 0, size); read >= 0; read = input.read(chunk, 0, size)) {
        if(read > 0) {
          output.write(chunk, 0, read);
          if(progressListener != null) {
            progressListener.onProgress(read);
          }
        }
      }

      return;
    }

    // With countIn 10000 and a 4096 buffer, the reads ask for 4096, 4096 and then 1808 bytes; if
    // the stream ends first, an IOException is raised.
    while(countIn > 0) {
      int read = input.read(chunk, 0, Math.min(((int)countIn), size));
      if(read < 0) {
        throw new IOException("unexpected end of stream");
      }

      if(read <= 0) {
        continue;
      }

      output.write(chunk, 0, read);
      if(progressListener != null) {
        progressListener.onProgress(read);
      }

      countIn -= read;
    }
  }

  public static byte[] readBytes(InputStream input, int length, int bufferSize, ProgressListener progressListener) throws IOException {
    byte[] result;
    // length 0 returns an empty array without touching the stream, a positive length fills exactly
    // that many bytes, and a negative one collects everything until end of stream. bufferSize is
    // only used in that last case.
    if(length == 0) {
      result = new byte[0];
    }
    else if(length > 0) {
      result = new byte[length];
      int offset;
      int read;
      for(offset = 0; offset < length; ) {
        read = input.read(result, offset, length - offset);
        if(read < 0) {
          throw new IOException("unpected end of stream");
        }

        offset += read;
        if(progressListener != null) {
          progressListener.onProgress(read);
        }
      }
    }
    else {
      ByteArrayOutputStream output = new ByteArrayOutputStream();

      try {
        HttpTask.copyStream(input, -1, output, bufferSize, progressListener);
      } catch(Throwable e) {
        // The output is closed on both paths before the error is rethrown unchanged.
        output.close();
        throw e;
      }

      output.close();
      result = output.toByteArray();
    }

    return result;
  }
}
