/*
 * Host stand-in for the device's camera, which the host does not have: a Robolectric shadow of
 * cameraview's CameraView (registered in src/test/resources/robolectric.properties). Opening and
 * closing it reach no camera engine; a video snapshot records from takeVideoSnapshot to stopVideo,
 * and then writes what the camera saw to the snapshot's file: plain grey frames, 10 a second for as
 * long as the recording ran, as a Motion-JPEG AVI, and hands the file to the view's listeners as
 * the camera's video result.
 */
package standin.host;

import android.os.SystemClock;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

@Implements(CameraView.class)
public class ShadowCamera extends ShadowViewGroup {

    private static final int WIDTH = 64;
    private static final int HEIGHT = 48;
    private static final int FPS = 10;

    @RealObject
    private CameraView view;
    private File recording;
    private long started;

    /**
     * Opening reaches no camera engine here, unlike CameraView, which starts one and reports
     * onCameraOpened to listeners.
     */
    @Implementation
    protected void open() {
    }

    @Implementation
    protected void close() {
    }

    @Implementation
    protected void destroy() {
    }

    /**
     * This takes no picture and calls no listener, unlike CameraView, which delivers
     * onPictureTaken.
     */
    @Implementation
    protected void takePictureSnapshot() {
    }

    @Implementation
    protected void takeVideoSnapshot(File file) {
        recording = file;
        started = SystemClock.uptimeMillis();
        callbacks("dispatchOnVideoRecordingStart", null);
    }

    @Implementation
    protected boolean isTakingVideo() {
        return recording != null;
    }

    @Implementation
    protected void stopVideo() {
        if (recording == null) return;
        File file = recording;
        recording = null;
        // Unlike a camera, the file holds only grey frames: 10 per second recorded, at least one,
        // so 2.5 s gives 25.
        int frames = (int) Math.max(1, (SystemClock.uptimeMillis() - started) * FPS / 1000);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(avi(greyFrame(), frames));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        callbacks("dispatchOnVideoRecordingEnd", null);
        try {
            Constructor<VideoResult.Stub> c = VideoResult.Stub.class.getDeclaredConstructor();
            c.setAccessible(true);
            VideoResult.Stub stub = c.newInstance();
            stub.isSnapshot = true;
            stub.file = file;
            stub.facing = view.getFacing();
            stub.maxDuration = view.getVideoMaxDuration();
            stub.videoFrameRate = FPS;
            callbacks("dispatchOnVideoTaken", stub);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls the view's own dispatch to its listeners (it posts to the main thread). */
    private void callbacks(String method, VideoResult.Stub stub) {
        try {
            Field f = CameraView.class.getDeclaredField("mCameraCallbacks");
            f.setAccessible(true);
            Object callbacks = f.get(view);
            // the callbacks class is private to the view: its methods are opened first
            java.lang.reflect.Method m = stub == null ? callbacks.getClass().getMethod(method)
                    : callbacks.getClass().getMethod(method, VideoResult.Stub.class);
            m.setAccessible(true);
            if (stub == null) m.invoke(callbacks); else m.invoke(callbacks, stub);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] greyFrame() throws IOException {
        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < WIDTH; x++) for (int y = 0; y < HEIGHT; y++) image.setRGB(x, y, 0x808080);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** An AVI file (RIFF) of one Motion-JPEG video stream: its headers, the frames, their index. */
    private static byte[] avi(byte[] jpeg, int frames) {
        int pad = jpeg.length % 2;
        int frameChunk = 8 + jpeg.length + pad;
        ByteBuffer avih = le(56).putInt(1_000_000 / FPS).putInt(jpeg.length * FPS).putInt(0).putInt(0x10)
                .putInt(frames).putInt(0).putInt(1).putInt(jpeg.length).putInt(WIDTH).putInt(HEIGHT);
        ByteBuffer strh = le(56).put(ascii("vids")).put(ascii("MJPG")).putInt(0).putInt(0).putInt(0)
                .putInt(1).putInt(FPS).putInt(0).putInt(frames).putInt(jpeg.length).putInt(-1).putInt(0)
                .putShort((short) 0).putShort((short) 0).putShort((short) WIDTH).putShort((short) HEIGHT);
        ByteBuffer strf = le(40).putInt(40).putInt(WIDTH).putInt(HEIGHT).putShort((short) 1).putShort((short) 24)
                .put(ascii("MJPG")).putInt(WIDTH * HEIGHT * 3).putInt(0).putInt(0).putInt(0).putInt(0);
        byte[] strl = list("strl", chunk("strh", strh.array()), chunk("strf", strf.array()));
        byte[] hdrl = list("hdrl", chunk("avih", avih.array()), strl);
        ByteArrayOutputStream movi = new ByteArrayOutputStream();
        ByteBuffer idx = le(16 * frames);
        for (int i = 0; i < frames; i++) {
            idx.put(ascii("00dc")).putInt(0x10).putInt(4 + i * frameChunk).putInt(jpeg.length);
            movi.writeBytes(chunk("00dc", jpeg));
        }
        byte[] body = concat(ascii("AVI "), hdrl, list("movi", movi.toByteArray()), chunk("idx1", idx.array()));
        return concat(ascii("RIFF"), le(4).putInt(body.length).array(), body);
    }

    private static byte[] list(String type, byte[]... parts) {
        byte[] body = concat(ascii(type), concat(parts));
        return concat(ascii("LIST"), le(4).putInt(body.length).array(), body);
    }

    private static byte[] chunk(String id, byte[] data) {
        return concat(ascii(id), le(4).putInt(data.length).array(), data, new byte[data.length % 2]);
    }

    private static ByteBuffer le(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return out.toByteArray();
    }
}
