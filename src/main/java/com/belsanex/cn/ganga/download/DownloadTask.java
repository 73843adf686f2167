/*
 * Runs one HTTP request on a worker thread and writes the response into a sink chosen from the
 * request's target object, retrying failed attempts and following 301/302 redirects. start() acts
 * only from the Stopped state: it sets Started and launches a thread wrapping a DownloadRunnable
 * for this task. Each pass of the loop in run() opens a connection, sets timeouts, method and
 * headers, sends any body, then decides from the response code whether to finish, redirect or
 * retry. The state is read and written under stateLock. When the loop ends, the final state goes
 * to the listener, either directly or posted through an Android Handler.
 */
package com.belsanex.cn.ganga.download;

import android.os.Handler;

import com.belsanex.cn.ganga.util.ByteBufferSource;
import com.belsanex.cn.ganga.util.DataWriter;
import com.belsanex.cn.ganga.util.NetUtil;
import com.belsanex.cn.ganga.util.WritableStream;
import com.belsanex.cn.ganga.net.HttpTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.nio.ByteBuffer;

public final class DownloadTask implements Task {
    /**
     * Assigned by start() and left package-visible.
     */
    Thread thread;

    /**
     * Constants from NetUtil.decode: run() compares the APN name with the first two, uses the
     * third as the proxy host on port 80, and uses the last two as the redirect-target and
     * body-length header names.
     */
    private static final String proxyApn1 = NetUtil.decode(new byte[]{});
    private static final String proxyApn2 = NetUtil.decode(new byte[]{});
    private static final String proxyHost = NetUtil.decode(new byte[]{});
    private static final String locationHeader = NetUtil.decode(new byte[]{});
    private static final String contentLengthHeader = NetUtil.decode(new byte[]{});

    private DownloadRequest request;
    /**
     * Moves from Stopped to Started in start(), then to Finished or Error in run(); run() also
     * stops looping once it reads Canceled.
     */
    private DownloadState state = DownloadState.Stopped;
    private Object stateLock = new Object();
    private RequestInterceptor sink;
    private HttpURLConnection connection;
    /**
     * Counts attempts that ended without success or a followed redirect; it is compared with
     * maxRetries and decides when the proxy is used.
     */
    private int retryCount;
    /**
     * Counts followed 301/302 responses across the whole task; it is never reset between retries.
     */
    private int redirectCount;
    private int maxRetries = 3;
    private int retryDelay = 1000;
    private int maxRedirects = 30;
    private boolean followRedirects = true;
    private CallbackHolder callbacks;
    private Integer responseCode;
    private URL url;

	/**
	 * Maps the request's sink object to a ResponseSink: a String path or File becomes a FileSink,
	 * an OutputStream a StreamSink with false, and a DataWriter, ByteBuffer or byte[] a wrapped
	 * StreamSink with true. A null or any other type leaves sink null, so no sink sees the
	 * connection.
	 */
	public DownloadTask(DownloadRequest request) {
        try {
            this.request = request;
            this.url = new URL(this.request.url);
            Object sinkObj = this.request.sink;
            ResponseSink responseSink = null;
            if (sinkObj != null) {
                if (sinkObj instanceof String) {
                    responseSink = new FileSink(new File((String) sinkObj));
                } else if (sinkObj instanceof File) {
                    responseSink = new FileSink(((File) sinkObj).getAbsoluteFile());
                } else if (sinkObj instanceof OutputStream) {
                    responseSink = new StreamSink((OutputStream) sinkObj, false);
                } else if (sinkObj instanceof DataWriter) {
                    responseSink = new StreamSink(new WritableStream((DataWriter) sinkObj), true);
                } else if (sinkObj instanceof ByteBuffer) {
                    responseSink = new StreamSink(new ByteBufferSource((ByteBuffer) sinkObj), true);
                } else if (sinkObj instanceof byte[]) {
                    responseSink = new StreamSink(new ByteBufferSource(ByteBuffer.wrap((byte[]) sinkObj)), true);
                }
            }
            sink = responseSink;
            // When an option is absent, the defaults given here apply: 3 retries, 100 ms delay, 30
            // redirects, redirects followed. A stored value of another type fails the cast, and
            // that exception leaves through rethrow.
            this.maxRetries = (Integer) request.option(DownloadRequest.MAX_RETRIES, 3);
            this.retryDelay = (Integer) request.option(DownloadRequest.RETRY_DELAY, 100);
            this.maxRedirects = (Integer) request.option(DownloadRequest.MAX_REDIRECTS, 30);
            this.followRedirects = (Boolean) request.option(DownloadRequest.FOLLOW_REDIRECTS, true);
            this.callbacks = new CallbackHolder(request.listener, request.handler);
        } catch (Throwable th) {
            // rethrow lets checked exceptions, such as a MalformedURLException from the URL,
            // escape the constructor unchanged and undeclared.
            throw rethrow(th);
        }
    }

    private void setState(DownloadState newState) {
        synchronized (this.stateLock) {
            this.state = newState;
        }
    }

    @Override
    public final void start() {
        // Calling it again while Started, or after Finished or Error, does nothing, so a task runs
        // at most once from each Stopped state.
        if (getState() == DownloadState.Stopped) {
            this.thread = new Thread(new DownloadRunnable(this));
            setState(DownloadState.Started);
            this.thread.start();
        }
    }

    /**
     * Swallows every Exception and Error so cleanup in run()'s finally block cannot replace the
     * loop's own control flow.
     */
    private void disconnectQuietly() {
        if (this.connection != null) {
            try {
                this.connection.disconnect();
            } catch (Exception e) {
            } catch (Error e2) {
            }
        }
    }

    private boolean hasBody() {
        return this.request.get(DownloadRequest.BODY) != null;
    }

    private static void applyHeaders(HttpURLConnection connection, DownloadRequest request) {
        for (String key : request.headers.keySet()) {
            // Keys starting with "@" stay in the headers map but are never sent, and entries with
            // null values are skipped.
            if (!key.startsWith("@")) {
                String value = (String) request.headers.get(key);
                if (value != null) {
                    connection.setRequestProperty(key, value);
                }
            }
        }
    }

    /**
     * maxRetries of -1 removes the limit; otherwise, with maxRetries 3, retryCount goes 0 to 3,
     * which allows four counted attempts plus any followed redirects.
     */
    public final void run() {
        // Cleared only by a 200, 206 or 304 response; every other way out of the loop leaves it
        // true.
        boolean errored = true;
        while ((this.retryCount <= this.maxRetries || this.maxRetries == -1) && getState() != DownloadState.Canceled) {
            try {
                int readTimeout;
                if (!NetUtil.isNetworkAvailable()) {
                    // Thrown only to reach the catch below, so a missing network counts as one
                    // failed attempt and is retried after the delay.
                    throw new IOException("");
                }
                String apnName = NetUtil.getApnName();
                Proxy proxy = null;

                if (apnName != null && (apnName.equals(proxyApn1) || apnName.equals(proxyApn2))) {
                    proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, 80));
                }

                // the carrier proxy is only used from the second retry on
                if (proxy == null || this.retryCount <= 1) {
                    this.connection = (HttpURLConnection) this.url.openConnection();
                } else {
                    this.connection = (HttpURLConnection) this.url.openConnection(proxy);
                }
                // The connect timeout defaults to the read timeout, so with neither option set
                // both are 30000 ms.
                readTimeout = (Integer) this.request.option(DownloadRequest.READ_TIMEOUT, 30000);
                this.connection.setReadTimeout(readTimeout);
                this.connection.setConnectTimeout((Integer) this.request.option(DownloadRequest.CONNECT_TIMEOUT, readTimeout));

                String method = (String) this.request.get(DownloadRequest.METHOD);
                if (method == null) {
                    // An explicit METHOD wins; otherwise a request with a body is sent as POST and
                    // one without as GET.
                    method = hasBody() ? "POST" : "GET";
                }
                this.connection.setRequestMethod(method);

                if (this.sink != null) {
                    this.connection.setDoInput(true);
                    // Runs before connect(), while request properties and input settings can still
                    // be changed.
                    this.sink.intercept(this.connection, this.request, this.url);
                }

                applyHeaders(this.connection, this.request);

                Object body = this.request.get(DownloadRequest.BODY);
                // The length header depends on the body type: byte length, file size, the buffer's
                // remaining bytes or the writer's size; a LengthProvider adds it only when its
                // length is not negative.
                if (body != null) {
                    this.connection.setDoOutput(true);
                    if (body instanceof byte[]) {
                        this.connection.addRequestProperty(contentLengthHeader, Integer.toString(((byte[]) body).length));
                    } else if (body instanceof File) {
                        File file = (File) body;
                        this.connection.addRequestProperty(contentLengthHeader, Long.toString(file.length()));
                    } else if (body instanceof ByteBuffer) {
                        this.connection.addRequestProperty(contentLengthHeader, Integer.toString(((ByteBuffer) body).remaining()));
                    } else if (body instanceof DataWriter) {
                        DataWriter dataWriter = (DataWriter) body;
                        this.connection.addRequestProperty(contentLengthHeader, Integer.toString(dataWriter.size()));
                    } else if (body instanceof LengthProvider) {
                        long length = ((LengthProvider) body).contentLength();
                        if (length >= 0) {
                            this.connection.addRequestProperty(contentLengthHeader, Long.toString(length));
                        }
                    }
                }

                // The body is written only after connect(); the request line and headers set above
                // have to be in place first.
                this.connection.connect();

                if (hasBody()) {
                    OutputStream outputStream;
                    Object postData = this.request.get(DownloadRequest.BODY);
                    if (postData != null) {
                        outputStream = this.connection.getOutputStream();
                        if (postData instanceof byte[]) {
                            outputStream.write((byte[]) postData);
                        } else if (postData instanceof File) {
                            FileInputStream stream = new FileInputStream((File) postData);
                            try {
                                HttpTask.copyStream(stream, -1L, outputStream, 4096, null);
                            } finally {
                                stream.close();
                            }
                        } else if (postData instanceof ByteBuffer) {
                            ByteBuffer byteBuffer = (ByteBuffer) postData;
                            byte[] bytes = new byte[byteBuffer.remaining()];
                            // Reading through a duplicate leaves the caller's buffer position
                            // unchanged, so a retry sends the same bytes again.
                            byteBuffer.duplicate().get(bytes);
                            outputStream.write(bytes);
                        } else if (postData instanceof DataWriter) {
                            ((DataWriter) postData).writeTo(outputStream);
                        }
                        outputStream.close();
                    }
                }

                this.responseCode = this.connection.getResponseCode();

                // Only 301 and 302 are treated as redirects; codes such as 303 or 307 fall through
                // to the retry path.
                if (this.responseCode == 301 || this.responseCode == 302) {
                    if (this.followRedirects) {
                        this.redirectCount++;
                        // With maxRedirects 30, the 30th followed redirect breaks out with errored
                        // still true, so the task ends in Error.
                        if (this.redirectCount >= this.maxRedirects) {
                            break;
                        }
                        String redirectUrl = this.connection.getHeaderField(locationHeader);
                        // With no target header the same URL is requested again; it still counts
                        // against the redirect limit.
                        if (redirectUrl != null) {
                            URL oldURL = this.url;
                            try {
                                this.url = new URL(redirectUrl);
                            } catch (MalformedURLException e2) {
                                // The old URL is restored before rethrowing, so the retry started
                                // by the catch below uses the last valid address.
                                this.url = oldURL;
                                throw e2;
                            }
                        }
                        continue; // a followed redirect uses no retry
                    }
                } else if (this.responseCode == 200 || this.responseCode == 206) {
                    if (this.sink != null) {
                        // If onResponse throws, the catch below swallows it before Finished is
                        // set, and the whole request is retried.
                        this.sink.onResponse(this.connection);
                    }
                    setState(DownloadState.Finished);
                    errored = false;
                    break;
                } else if (this.responseCode == 304) {
                    // 304 finishes without passing the connection to the sink.
                    setState(DownloadState.Finished);
                    errored = false;
                    break;
                }
            } catch (Throwable th) {
            } finally {
                // Runs on break and continue as well, so each attempt's connection is closed
                // before the next attempt or the end of the task.
                disconnectQuietly();
            }
            // Reached only after a failure, a thrown exception or an unhandled status code, and
            // the retry delay follows.
            this.retryCount++;
            try {
                if (this.retryDelay > 0) {
                    // An interruption only cuts the sleep short; the loop goes on to its condition
                    // check.
                    Thread.sleep(this.retryDelay);
                }
            } catch (InterruptedException e3) {
            }
        }
        // Only a task still in Started becomes Error, so a Canceled state set elsewhere is kept
        // and reported as it is.
        if (errored && getState() == DownloadState.Started) {
            setState(DownloadState.Error);
        }
        CallbackHolder callbackHolder = this.callbacks;
        DownloadState state = getState();
        if (callbackHolder.listener != null) {
            // The listener is called on the worker thread unless the holder's handler is an
            // Android Handler, which gets a posted CallbackPoster instead.
            if (callbackHolder.handler == null || !(callbackHolder.handler instanceof Handler)) {
                callbackHolder.listener.onStateChanged(state);
            } else {
                ((Handler) callbackHolder.handler).post(new CallbackPoster(callbackHolder, this, state, null));
            }
        }
    }

    @Override
    public final void finalize() {
        // Reads state without the lock and disconnects only a task still in Started.
        if (this.connection != null && this.state == DownloadState.Started) {
            try {
                this.connection.disconnect();
            } catch (Throwable th) {
            }
        }
    }

    private DownloadState getState() {
        synchronized (this.stateLock) {
            return this.state;
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown unwrapped; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
