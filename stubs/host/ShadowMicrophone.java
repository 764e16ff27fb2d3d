/*
 * Host stand-in for the device's microphone, which the host does not have: a Robolectric shadow of
 * MediaRecorder (registered in src/test/resources/robolectric.properties) that keeps Robolectric's
 * recorder states and, when a recording stops, writes what the microphone heard to the output file:
 * silence, for as long as the recording ran, as AMR-NB frames (12.2 kbit/s, 20 ms each) in a 3GP
 * file when the output format is THREE_GPP, or in a raw AMR file (AMR_NB).
 */
package standin.host;

import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

@Implements(MediaRecorder.class)
public class ShadowMicrophone extends ShadowMediaRecorder {

    /** One AMR-NB frame of mode 7 (12.2 kbit/s): its header byte and 31 bytes of speech bits. */
    private static final int FRAME_SIZE = 32;
    private static final int SAMPLES_PER_FRAME = 160;

    private long started;

    @Implementation
    @Override
    protected void start() {
        super.start();
        started = SystemClock.uptimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        int frames = (int) Math.max(1, (SystemClock.uptimeMillis() - started) / 20);
        byte[] audio = new byte[frames * FRAME_SIZE];
        for (int i = 0; i < frames; i++) {
            audio[i * FRAME_SIZE] = 0x3C;
        }
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            // The audio encoder set is ignored: every output format but AMR_NB gets this 3GP of
            // AMR-NB frames, while MediaRecorder writes what its encoder and format were set to.
            if (getOutputFormat() == MediaRecorder.OutputFormat.AMR_NB) {
                out.write("#!AMR\n".getBytes(StandardCharsets.US_ASCII));
                out.write(audio);
            } else {
                out.write(threeGpp(audio, frames));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The frames as the one audio track of a 3GP file (ISO base media boxes). */
    private static byte[] threeGpp(byte[] audio, int frames) throws IOException {
        byte[] ftyp = box("ftyp", ascii("3gp4"), int32(0), ascii("isom"), ascii("3gp4"));
        int durationMs = frames * 20;
        byte[] matrix = concat(int32(0x10000), int32(0), int32(0), int32(0), int32(0x10000), int32(0),
                int32(0), int32(0), int32(0x40000000));
        byte[] mvhd = box("mvhd", int32(0), int32(0), int32(0), int32(1000), int32(durationMs),
                int32(0x10000), int16(0x100), new byte[10], matrix, new byte[24], int32(2));
        byte[] tkhd = box("tkhd", int32(7), int32(0), int32(0), int32(1), int32(0), int32(durationMs),
                new byte[8], int16(0), int16(0), int16(0x100), int16(0), matrix, int32(0), int32(0));
        byte[] mdhd = box("mdhd", int32(0), int32(0), int32(0), int32(8000), int32(frames * SAMPLES_PER_FRAME),
                int16(0x55C4), int16(0));
        byte[] hdlr = box("hdlr", int32(0), int32(0), ascii("soun"), new byte[12], ascii("SoundHandler\0"));
        byte[] damr = box("damr", ascii("host"), new byte[] {0}, int16(0x81FF), new byte[] {0, 1});
        byte[] samr = box("samr", new byte[6], int16(1), new byte[8], int16(2), int16(16), int16(0), int16(0),
                int32(8000 << 16), damr);
        byte[] stsd = box("stsd", int32(0), int32(1), samr);
        byte[] stts = box("stts", int32(0), int32(1), int32(frames), int32(SAMPLES_PER_FRAME));
        byte[] stsc = box("stsc", int32(0), int32(1), int32(1), int32(frames), int32(1));
        byte[] stsz = box("stsz", int32(0), int32(FRAME_SIZE), int32(frames));
        // the audio follows the ftyp box and the mdat header
        byte[] stco = box("stco", int32(0), int32(1), int32(ftyp.length + 8));
        byte[] stbl = box("stbl", stsd, stts, stsc, stsz, stco);
        byte[] dinf = box("dinf", box("dref", int32(0), int32(1), box("url ", int32(1))));
        byte[] minf = box("minf", box("smhd", int32(0), int16(0), int16(0)), dinf, stbl);
        byte[] moov = box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr, minf)));
        return concat(ftyp, box("mdat", audio), moov);
    }

    private static byte[] box(String type, byte[]... parts) throws IOException {
        byte[] body = concat(parts);
        return concat(int32(body.length + 8), ascii(type), body);
    }

    private static byte[] concat(byte[]... parts) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p);
        }
        return out.toByteArray();
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] int32(int v) {
        return new byte[] {(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    private static byte[] int16(int v) {
        return new byte[] {(byte) (v >>> 8), (byte) v};
    }
}
