// Stand-in for Bugly Beta (com.tencent.bugly.beta.download): downloads the upgrade package over HTTP
// on a background thread (resuming with a Range request after stop()), reporting to its listeners on
// the main thread.
package com.tencent.bugly.beta.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Downloads url into saveFile on a worker thread, and each new download() waits for the previous
 * worker to finish first. A generation counter, raised by download() and delete(), makes stale
 * workers and their queued main-thread callbacks drop out. stop() only sets PAUSED; the worker
 * sees this at its next read and quits. A later download() resumes from the file's length with a
 * Range request and appends only on a 206 answer. Progress posts come at most once per 100 ms.
 * Completion sends onReceive then onCompleted, and failures report code -1 with the exception
 * message.
 */
public class DownloadTask {
    public static final int INIT = 0;
    public static final int COMPLETE = 1;
    public static final int DOWNLOADING = 2;
    public static final int PAUSED = 3;
    public static final int DELETED = 4;
    public static final int FAILED = 5;

    private final String url;
    private final File saveFile;
    private final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    private volatile int status = INIT;
    private volatile long savedLength;
    private volatile long totalLength;
    private volatile int generation;
    private Thread worker;

    public DownloadTask(String url, File saveFile) {
        this.url = url;
        this.saveFile = saveFile;
    }

    public String getDownloadUrl() {
        return url;
    }

    public File getSaveFile() {
        return saveFile;
    }

    public int getStatus() {
        return status;
    }

    public long getSavedLength() {
        return savedLength;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public void addListener(DownloadListener l) {
        if (l != null && !listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public void removeListener(DownloadListener l) {
        listeners.remove(l);
    }

    /** Starts, or after stop() resumes, the download. */
    public synchronized void download() {
        if (url == null || status == DOWNLOADING || status == COMPLETE) {
            return;
        }
        final boolean resume = status == PAUSED;
        if (!resume) {
            savedLength = 0;
            totalLength = 0;
        }
        status = DOWNLOADING;
        final int gen = ++generation;
        final Thread previous = worker;
        worker = new Thread(() -> {
            try {
                if (previous != null) {
                    previous.join();
                }
            } catch (InterruptedException ignored) {
                return;
            }
            run(gen, resume);
        });
        worker.start();
    }

    /** Pauses a running download. */
    public synchronized void stop() {
        if (status == DOWNLOADING) {
            status = PAUSED;
        }
    }

    /** Cancels and forgets the download. */
    public synchronized void delete(boolean deleteFile) {
        generation++;
        status = DELETED;
        savedLength = 0;
        if (deleteFile && saveFile != null) {
            saveFile.delete();
        }
    }

    private boolean current(int gen) {
        return gen == generation && status == DOWNLOADING;
    }

    private void run(int gen, boolean resume) {
        try {
            long from = resume && saveFile.exists() ? saveFile.length() : 0;
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(20000);
            if (from > 0) {
                c.setRequestProperty("Range", "bytes=" + from + "-");
            }
            int code = c.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code);
            }
            boolean append = from > 0 && code == HttpURLConnection.HTTP_PARTIAL;
            if (!append) {
                from = 0;
            }
            int len = c.getContentLength();
            savedLength = from;
            totalLength = len >= 0 ? from + len : 0;
            saveFile.getParentFile().mkdirs();
            long lastPost = 0;
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(saveFile, append)) {
                byte[] buf = new byte[16384];
                int n;
                while ((n = in.read(buf)) > 0) {
                    if (!current(gen)) {
                        return;
                    }
                    out.write(buf, 0, n);
                    savedLength += n;
                    long now = System.currentTimeMillis();
                    if (now - lastPost > 100) {
                        lastPost = now;
                        post(gen, 0, 0, null);
                    }
                }
            }
            synchronized (this) {
                if (!current(gen)) {
                    return;
                }
                if (totalLength <= 0) {
                    totalLength = savedLength;
                }
                status = COMPLETE;
            }
            post(gen, 1, 0, null);
        } catch (IOException e) {
            synchronized (this) {
                if (!current(gen)) {
                    return;
                }
                status = FAILED;
            }
            post(gen, 2, -1, String.valueOf(e.getMessage()));
        }
    }

    /** kind 0 progress, 1 completed, 2 failed; dropped when the task was cancelled meanwhile. */
    private void post(final int gen, final int kind, final int code, final String msg) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (gen != generation) {
                return;
            }
            for (DownloadListener l : listeners) {
                if (kind == 0) {
                    l.onReceive(this);
                } else if (kind == 1) {
                    l.onReceive(this);
                    l.onCompleted(this);
                } else {
                    l.onFailed(this, code, msg);
                }
            }
        });
    }
}
