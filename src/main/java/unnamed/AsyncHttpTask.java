/*
 * Runs one HTTP GET or POST on a new background thread with an Apache DefaultHttpClient and
 * reports the outcome to up to three listeners (progress, text, JSON) by posting to the main
 * looper of the supplied Context. A caller fills url, method, headers, params, timeouts and
 * optionally requestEntity, then calls execute. The worker builds a client through
 * createHttpClient, appends params to the query string, and reads the response either as a chunked
 * stream or as one string, depending on whether a progress listener is set. Failures inside the
 * worker end in notifyListenersError, and no callback is posted when context is null. Cancellation
 * is cooperative: the cancelled flag and the thread's interrupt status are checked only between
 * chunk reads.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.android.internal.http.multipart.MultipartEntity;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * 异步网络任务
 */
public class AsyncHttpTask {
	public Context context;
	
	/**
	 * Milliseconds, so 20 * 1000 is 20 seconds; passed to
	 * HttpConnectionParams.setConnectionTimeout when the worker builds its parameters.
	 */
	public int connectTimeout = 20 * 1000;
	/**
	 * Milliseconds of read inactivity allowed (socket SO_TIMEOUT), passed to
	 * HttpConnectionParams.setSoTimeout.
	 */
	public int socketTimeout = 20 * 1000;
	public HttpMethod method;
	public String url;
	/**
	 * Request headers added to every request; on a GET with a progress listener this map is
	 * cleared and refilled with the response headers, so afterwards it holds those, and a second
	 * execute would send them.
	 */
	public Map<String, String> headers = new HashMap<String, String>();
	/**
	 * Always encoded into the URL's query string, never into a POST body.
	 */
	public Map<String, String> params = new HashMap<String, String>();
	/**
	 * 线程终止标识
	 */
	public boolean cancelled = false;
	/**
	 * Its presence picks the streaming read path with onStart and onProgress callbacks; without it
	 * the body is read as a single string.
	 */
	public HttpProgressListener progressListener = null;
    public JsonResponseListener jsonListener = null;
    public TextResponseListener textListener = null;
    /**
     * Interrupting this thread stops the streaming read after the current chunk and reports a
     * failure.
     */
    public Thread workerThread;
    /**
     * Attached only to POST requests; ignored for GET.
     */
    public MultipartEntity requestEntity = null;
    /*包长*/
    public long contentLength;
    /*已下载包长*/
    public long bytesRead;
    
    /**
     * jsonListener and textListener stay null here; assign the public fields before execute if
     * those callbacks are wanted.
     */
    public AsyncHttpTask(Context context, String url, HttpMethod method, HttpProgressListener progressListener){
		this.context = context;
		this.url = url;
		this.method = method;
		this.progressListener = progressListener;
		this.jsonListener = null;
	}
    
    public void setConnectTimeout(int timeout){
    	this.connectTimeout = timeout;
    }
    
    public void setSocketTimeout(int timeout){
    	this.socketTimeout = timeout;
    }
    
    /**
     * Merges into the existing map; a key already present is overwritten by the incoming value.
     */
    public void copyHeaders(Map<String, String> headers){
    	Set<String> keys = headers.keySet();
    	for(String key : keys){
    		this.headers.put(key, headers.get(key));
    	}
    }
    
    /**
     * Merges like copyHeaders; a later value for the same key replaces the earlier one.
     */
    public void addParams(Map<String, String> params){
    	Set<String> keys = params.keySet();
    	for(String key : keys){
    		this.params.put(key, params.get(key));
    	}
    }
    
    
    /**
	 * 在后台线程中发起请求(GET或POST)
	 */
	public void execute(){
		// This catch only covers creating and starting the thread, and its callbacks run directly
		// on the caller's thread rather than being posted.
		try {
			workerThread = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						// onStart is queued on the main looper before any other callback this task
						// posts, so it runs first.
						if(AsyncHttpTask.this.context != null){
							final Handler handler = new Handler(AsyncHttpTask.this.context.getMainLooper());
							handler.post(new Runnable() {
								public void run() {
									if(progressListener != null){
										progressListener.onStart();
									}
								}
							});
						}
				        HttpParams httpParameters = new BasicHttpParams();
						HttpConnectionParams.setConnectionTimeout(httpParameters, connectTimeout);
						HttpConnectionParams.setSoTimeout(
				                httpParameters, socketTimeout);
						DefaultHttpClient httpclient = createHttpClient(httpParameters);
						String requestUrl = url;
						if(params != null && params.size() > 0){
							Set<String> keys = params.keySet();
							StringBuilder query = new StringBuilder();
							for(String key : keys){
								// These go into the query string, for GET and POST alike, url-encoded
								// as UTF-8.
								query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(key, "UTF-8"))
										.append('=').append(URLEncoder.encode(params.get(key), "UTF-8"));
							}
							requestUrl = url + (url.contains("?") ? "&" : "?") + query;
						}
						HttpResponse res = null;
						if(method == HttpMethod.GET){
							HttpGet get = new HttpGet(requestUrl);
							// With a progress listener the GET captures the response headers and
							// streams the body; without one the body comes back as a string.
							if(progressListener != null){
								Set<String> keys = headers.keySet();
								for(String key : keys){
									get.addHeader(key, headers.get(key));
								}
								res = httpclient.execute(get);
								Header[] responseHeaders = res.getAllHeaders();
					            if (responseHeaders != null && responseHeaders.length > 0) {
					                headers.clear();
					                for (int i = 0; i < responseHeaders.length; i++) {
					                    Header h = responseHeaders[i];
					                    String name = h.getName();
					                    String value = h.getValue();
					                    if (name != null && value != null) {
					                        headers.put(name, value);
					                    }
					                }
					            }
					            readResponseStream(res);
							} else {
								Set<String> keys = headers.keySet();
								for(String key : keys){
									get.addHeader(key, headers.get(key));
								}
								get.setHeader("Content-Encoding", "gzip, deflate");
				            	// BasicResponseHandler returns the body as a string and throws for
				            	// status codes of 300 or above, so those reach the outer catch and
				            	// are reported with status 0.
				            	ResponseHandler<String> responseHandler = new BasicResponseHandler();
				            	String body = httpclient.execute(get, responseHandler);
								// notifyStringSuccess always reports status 200, because the real
								// status is not carried past the response handler.
								notifyStringSuccess(body);
							}
						} else {
							// Any method other than GET, including a null method, is sent as POST.
							HttpPost post = new HttpPost(requestUrl);
							Set<String> keys = headers.keySet();
							for(String key : keys){
								post.addHeader(key, headers.get(key));
							}
							if(requestEntity != null){
								post.setEntity(requestEntity);
							}
				            res = httpclient.execute(post);
							dispatchResponse(res);
						}
					} catch (Throwable t) {
						t.printStackTrace();
						// The status code is unknown here, so 0 is reported with the throwable's
						// message.
						notifyListenersError(0, t.getMessage());
					}
				}
			});
			workerThread.start();
		} catch (Throwable t) {
			if(jsonListener != null)this.jsonListener.onFailure(0, "throwable : " + t.getMessage());
			if(progressListener != null)this.progressListener.onFailure(0, "throwable in thread : " + t.getMessage());
			if(textListener !=null)this.textListener.onFailure(0, "throwable : " + t.getMessage());
		}
	}
    
    /**
     * 分发httpresponse: 有进度监听时按流读取, 否则按字符串读取
     * @param res
     */
    public final void dispatchResponse(HttpResponse res){
    	// Same choice as the GET branch: streaming with progress when a progress listener exists,
    	// otherwise a UTF-8 string read.
    	if(progressListener != null){
    		readResponseStream(res);
    	} else {
    		readStringResponse(res);
    	}
	}
    
    /**
     * Each listener receives its own message prefix; with a null context the error is dropped and
     * no listener is told.
     */
    public final void notifyListenersError(final int statusCode, final String message){
    	if(context != null){
			Handler handler = new Handler(context.getMainLooper());
			handler.post(new Runnable() {
				public void run() {
					if(jsonListener != null){
						jsonListener.onFailure(statusCode, "throwable : " + message);
					}
					if(progressListener != null){
						progressListener.onFailure(statusCode, "throwable in thread : " + message);
					}
					if(textListener !=null){
						textListener.onFailure(statusCode, "throwable : " + message);
					}
				}
			});
		}
    }
    
	/**
	 * The text listener gets the raw body first; if parsing fails, the JSON listener then gets a
	 * failure with code 0 for the same response.
	 */
	public final void notifyStringSuccess(final String body){
		try {
			if(context != null){
				Handler handler = new Handler(context.getMainLooper());
				handler.post(new Runnable() {
					public void run() {
						if(textListener != null){
							textListener.onSuccess(200, body);
						}
						if(jsonListener != null){
							try{
				            	JSONObject json = new JSONObject(body);
				            	jsonListener.onSuccess(200, json);
				            }catch(Throwable t){
				            	jsonListener.onFailure(0, t.getMessage());
				            }
						}
					}
				});
			}
		} catch (Throwable t) {
			notifyListenersError(0, "File too large to fit into available memory");
		}
	}
    
    /**
     * Reads the entity in 4096-byte chunks into a growing buffer, posting onProgress after each
     * chunk and delivering the full byte array to every listener at the end.
     */
    public final void readResponseStream(HttpResponse response){
    	try{
			if (response == null) {
	            notifyListenersError(0, "response is null!");
	            return;
	        }
			final int statusCode = response.getStatusLine().getStatusCode();
			HttpEntity entity = response.getEntity();
			if(entity != null){
		        InputStream instream = entity.getContent();
		        Header cht = entity.getContentType();
		        if(cht != null){
		        	Log.e("AsyncHttpClient", "AsyncHttpClient Header Name:" + cht.getName() + ",Value:" + cht.getValue());
		        }
		        if(instream != null){
		        	// getContentLength returns a negative value when the length is unknown, which
		        	// the capacity rule below handles.
		        	contentLength = entity.getContentLength();
			        if (contentLength > Integer.MAX_VALUE) {
	                    notifyListenersError(statusCode, "HTTP entity too large to be buffered in memory");
	                    instream.close();
	                    return;
	                }
			        // Example: a Content-Length of 10000 preallocates 10000 bytes, while an
			        // unknown length of -1 starts at 4096 and lets the buffer grow.
			        final int capacity = (contentLength <= 0) ? 4096 : (int) contentLength;
			        try {
				        ByteArrayBuffer content = new ByteArrayBuffer(capacity);
				        try {
				            byte[] tmp = new byte[4096];
				            int l;
				            bytesRead = 0;
				            // The flags are checked after each read, so a chunk read just before
				            // cancellation is discarded.
				            while ((l = instream.read(tmp)) != -1 && !this.cancelled && !Thread.currentThread().isInterrupted()) {
				                bytesRead += l;
				                content.append(tmp, 0, l);
				                //进度通知
				                if(context != null){
				                	// The posted runnable reads bytesRead and contentLength when
				                	// it runs, not when it is posted, so a late callback may show
				                	// a higher count than at posting time.
				                	Handler handler = new Handler(context.getMainLooper());
				                	handler.post(new Runnable() {
				    					public void run() {
				    						if(progressListener != null){
				    		            		progressListener.onProgress(bytesRead, contentLength);
				    		            	}
				    					}
				    				});
				                }
				            }
				            // Cancellation is reported as an error with the HTTP status, not as a
				            // distinct outcome.
				            if(this.cancelled || Thread.currentThread().isInterrupted()){
				            	notifyListenersError(statusCode, "request has been cancelled or interrupted");
				            	instream.close();
				            	return;
				            }
				        } catch (Throwable t) {
				            // A read that fails midway delivers nothing as success.
				            Log.e("HttpHandle 2", t.getMessage());
				            notifyListenersError(statusCode, t.getMessage());
				            return;
				        } finally {
				            instream.close();
				        }
				        // Success is posted only after the stream has been fully read and closed.
				        final byte[] out = content.toByteArray();
				        if(context != null){
							Handler handler = new Handler(context.getMainLooper());
							handler.post(new Runnable() {
								public void run() {
									if(progressListener != null){
										progressListener.onSuccess(statusCode, out);
									}
									if(textListener != null){
										// new String(out) decodes with the platform default
										// charset, unlike readStringResponse, which falls back to
										// UTF-8.
										String outStr = new String(out);
										textListener.onSuccess(statusCode, outStr);
									}
									if(jsonListener != null){
										String outStr = new String(out);
										Log.e("HttpHandle", "onsuccess " + statusCode + ", " + outStr);
										try{
							            	JSONObject json = new JSONObject(outStr);
							            	jsonListener.onSuccess(statusCode, json);
							            }catch(Throwable t){
							            	jsonListener.onFailure(statusCode, t.getMessage());
							            }
									}
								}
							});
						}
			        } catch (OutOfMemoryError e) {
			            // Catches allocation failure for the preallocated buffer or its growth and
			            // reports it as an error with the HTTP status.
			            System.gc();
			            notifyListenersError(statusCode, "File too large to fit into available memory");
			        }
		        } else {
					notifyListenersError(statusCode, "entity content is null");
				}
			} else {
				notifyListenersError(statusCode, "response entity content is null");
			}
		} catch (Throwable t) {
			notifyListenersError(0, "File too large to fit into available memory");
		}
    }
    
    /**
     * EntityUtils.toString uses the charset from the entity's Content-Type when one is given, and
     * UTF-8 otherwise; the whole body is held in memory.
     */
    public final void readStringResponse(HttpResponse response){
		try {
            if (response == null) {
                notifyListenersError(0, "response is null!");
            } else {
            	final int statusCode = response.getStatusLine().getStatusCode();
            	HttpEntity entity = response.getEntity();
            	if(entity != null){
            		final String body = EntityUtils.toString(entity, "utf-8");
            		if(context != null){
            			Handler handler = new Handler(context.getMainLooper());
            			handler.post(new Runnable() {
            				public void run() {
            					if(textListener != null){
            						textListener.onSuccess(statusCode, body);
            					}
            					if(jsonListener != null){
            						Log.e("HttpHandle", "onsuccess " + statusCode + ", " + body);
            						try{
            							JSONObject json = new JSONObject(body);
            							jsonListener.onSuccess(statusCode, json);
            						}catch(Throwable t){
            							jsonListener.onFailure(statusCode, t.getMessage());
            						}
            					}
            				}
            			});
            		}
            	} else {
            		notifyListenersError(statusCode, "response entity content is null");
            	}
            }
        } catch (Throwable t) {
            notifyListenersError(0, "File too large to fit into available memory");
        }
	}
    
    /**
     * Socket factory whose TLS context uses the platform's default trust managers; the truststore
     * passed to the superclass constructor only satisfies that constructor.
     */
    public static class TlsSocketFactory extends SSLSocketFactory {

        public final SSLContext sslContext = SSLContext.getInstance("TLS");

        public TlsSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException,
        KeyManagementException, KeyStoreException, UnrecoverableKeyException {

            super(truststore);

            // 使用系统默认的证书校验
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initialising with a null KeyStore makes the factory use the system default trust
            // store.
            tmf.init((KeyStore) null);

            sslContext.init(null, tmf.getTrustManagers(), null);
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
        throws IOException {
            SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
            // Checks the requested host against the peer certificate with the verifier set by
            // createHttpClient before the socket is returned.
            getHostnameVerifier().verify(host, sslSocket);
            return sslSocket;
        }

        @Override
        public Socket createSocket() throws IOException {
            // Returns an unconnected socket; no hostname check happens in this method.
            return sslContext.getSocketFactory().createSocket();
        }

    }

    /**
     * Registers http on port 80 and https on port 443 with a thread-safe connection manager; it
     * also sets HTTP/1.1 and a UTF-8 content charset on the caller's params object.
     */
    public static synchronized DefaultHttpClient createHttpClient(HttpParams httpParameters){
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // A KeyStore must be loaded before use; loading from null creates an empty store.
            trustStore.load(null, null);
            SSLSocketFactory sf = new TlsSocketFactory(trustStore);
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

            HttpProtocolParams.setVersion(httpParameters, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(httpParameters, "UTF-8");

            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            registry.register(new Scheme("https", sf, 443));
            ClientConnectionManager ccm = new ThreadSafeClientConnManager(httpParameters, registry);
            return new DefaultHttpClient(ccm, httpParameters);
        } catch (Exception e) {
            e.printStackTrace();
            // On any setup failure this falls back to a client with the library's default scheme
            // registry, still using the given params.
            return new DefaultHttpClient(httpParameters);
        }
    }
    
	/**
	 * Only GET is tested explicitly when a request is sent; every other value follows the POST
	 * path.
	 */
	public enum HttpMethod {
		GET, POST;
	}
}
