/*
 * Checks the app's TsExtractor against MPEG transport streams that the test builds byte by byte. A
 * stream holds a PAT, a PMT and one PES carrying three MPEG-1 layer III frames, with optional
 * junk, repeated packets, extra programs and PCRs. extract() feeds a stream through an in-memory
 * ExtractorInput until end of input, and reopens the input at the requested offset whenever the
 * extractor asks to seek. Out and Track record the tracks, formats, sample times, sample sizes and
 * seek map. The integer passed to extractor() selects the extractor mode, and mode 2 is the HLS
 * mode.
 */
package app.mpegts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.C;
import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TsExtractorTest {
    /**
     * PID of the audio stream. Out keys tracks by the id the extractor passes, and the tests look
     * them up by this PID.
     */
    private static final int AUDIO = 0x100;
    /** Sample times of three MPEG-1 layer III frames at 44.1 kHz (1152 samples each). */
    private static final long[] TIMES = {0, 26122, 52244};

    @Test
    public void yieldsTheAudioTrackAndItsSamples() throws IOException {
        // A plain stream: no junk and no PCR.
        Out out = extract(1, stream(new byte[0], false));
        assertTrue(out.ended);
        assertEquals(1, out.tracks.size());
        Track track = out.tracks.get(AUDIO);
        assertEquals(C.TRACK_TYPE_AUDIO, track.type);
        assertEquals("audio/mpeg", track.format.sampleMimeType);
        assertEquals(44100, track.format.sampleRate);
        assertArrayEquals(TIMES, track.times());
        // Three 208-byte frames give 624 bytes of sample data.
        assertEquals(3 * 208, track.bytes);
    }

    @Test
    public void resyncsAfterLostSyncBytes() throws IOException {
        byte[] junk = new byte[50];
        // Fifty bytes of junk sit before the PAT and again before the PES; the sample times are
        // expected unchanged.
        Out out = extract(1, stream(junk, false));
        assertArrayEquals(TIMES, out.tracks.get(AUDIO).times());

        byte[] prefixed = concat(new byte[20], stream(new byte[0], false));
        TsExtractor extractor = extractor(1);
        ExtractorInput input = input(prefixed, 0);
        // With 20 zero bytes in front, sniff succeeds and the input ends up at the first sync
        // byte, offset 20.
        assertTrue(extractor.sniff(input));
        assertEquals(20, input.getPosition());
        // 2000 zero bytes hold no sync byte, so sniff fails.
        assertFalse(extractor(1).sniff(input(new byte[2000], 0)));
        // Without sync bytes the HLS mode gives up after two packets' worth of bytes.
        assertThrows(ParserException.class, () -> extract(2, new byte[2000]));
    }

    @Test
    public void readsOnlyTheListedPidsOnce() throws IOException {
        ByteArrayOutputStream ts = new ByteArrayOutputStream();
        // Two programs: the second PMT comes after the first program's audio, so that audio is
        // read only on the pass after all PMTs are known, not twice.
        write(ts, packet(0, true, 0, section(0x00, 1, new byte[] {0, 1, (byte) 0xF0, 0, 0, 2, (byte) 0xF0, 1}), -1));
        // PMT of program 1, listing AUDIO.
        write(ts, packet(0x1000, true, 0, pmt(1, AUDIO), -1));
        writePes(ts, AUDIO);
        // A PES on a PID that no PMT lists.
        write(ts, packet(0x300, true, 0, java.util.Arrays.copyOf(pes(), 184), -1));
        write(ts, packet(0x1001, true, 0, pmt(2, 0x101), -1));
        // The second program's audio also goes through writePes, including its repeated packet.
        writePes(ts, 0x101);
        Out out = extract(0, ts.toByteArray());
        // The unlisted PID yields no track, and each listed audio stream has its three times
        // exactly once; a second read of AUDIO, or keeping the repeated packets, would add more
        // times.
        assertEquals(2, out.tracks.size());
        assertArrayEquals(TIMES, out.tracks.get(AUDIO).times());
        assertArrayEquals(TIMES, out.tracks.get(0x101).times());
    }

    @Test
    public void readsTheDurationFromTheFirstAndLastPcr() throws IOException {
        Out out = extract(1, stream(new byte[0], true));
        // PCRs of 90000 and 270000 on the 90 kHz clock differ by 180000 ticks, which is 2 s, so
        // the duration is 2,000,000 µs.
        assertEquals(2_000_000, out.seekMap.getDurationUs());
        assertTrue(out.seekMap.isSeekable());
        assertArrayEquals(TIMES, out.tracks.get(AUDIO).times());

        // Without PCRs no duration is known and the stream is not seekable.
        SeekMap none = extract(1, stream(new byte[0], false)).seekMap;
        assertEquals(C.TIME_UNSET, none.getDurationUs());
        assertFalse(none.isSeekable());
    }

    // Junk, PAT, PMT, junk, one PES of three MP3 frames on AUDIO; with
    // pcr, PCRs at 1 s on the first PES packet and at 3 s on a last adaptation-only packet.
    private static byte[] stream(byte[] junk, boolean pcr) throws IOException {
        // The PES is split into packets. With pcr, the first packet carries 176 payload bytes,
        // because the adaptation field's length byte, flags byte and six PCR bytes take 8 of the
        // 184; later packets carry up to 184. The 638-byte PES therefore takes 184, 184, 184 and
        // 86 bytes without pcr, and 176, 184, 184 and 94 with it.
        ByteArrayOutputStream ts = new ByteArrayOutputStream();
        write(ts, junk);
        write(ts, packet(0, true, 0, section(0x00, 1, new byte[] {0, 1, (byte) 0xF0, 0}), -1));
        write(ts, packet(0x1000, true, 0, pmt(1, AUDIO), -1));
        write(ts, junk);
        byte[] pes = pes();
        // Only the first packet sets payload_unit_start, and the continuity counter rises by one
        // per packet.
        for (int at = 0, cc = 0; at < pes.length; cc++) {
            int n = Math.min(pes.length - at, at == 0 && pcr ? 176 : 184);
            write(ts, packet(AUDIO, at == 0, cc, java.util.Arrays.copyOfRange(pes, at, at + n), at == 0 && pcr ? 90000 : -1));
            at += n;
        }
        if (pcr) {
            // A final packet with an adaptation field only carries the second PCR.
            write(ts, packet(AUDIO, false, 0, null, 270000));
        }
        return ts.toByteArray();
    }

    private static void writePes(ByteArrayOutputStream ts, int pid) throws IOException {
        byte[] pes = pes();
        // Uses the same 184-byte split as stream(), without PCRs.
        for (int at = 0, cc = 0; at < pes.length; at += 184, cc++) {
            byte[] packet = packet(pid, at == 0, cc, java.util.Arrays.copyOfRange(pes, at, Math.min(pes.length, at + 184)), -1);
            write(ts, packet);
            // The second packet is written twice.
            if (cc == 1) {
                // A repeated packet (same continuity counter) is dropped.
                write(ts, packet);
            }
        }
    }

    private static byte[] pmt(int program, int esPid) {
        // esPid is written twice, each time with its high bits ORed with 0xE0 in one byte and its
        // low byte in the next.
        return section(0x02, program, new byte[] {(byte) (0xE0 | esPid >> 8), (byte) esPid, (byte) 0xF0, 0,
                0x03, (byte) (0xE0 | esPid >> 8), (byte) esPid, (byte) 0xF0, 0});
    }

    // pointer_field, table header with its section_length, body, MPEG-2 CRC32.
    private static byte[] section(int tableId, int idOrProgram, byte[] body) {
        // Size is the pointer field, eight header bytes, the body and four CRC bytes; for the
        // four-byte PAT body that is 17 bytes.
        byte[] s = new byte[1 + 8 + body.length + 4];
        // section_length counts the bytes after the length field: the five remaining header bytes,
        // the body and the CRC, which is 13 for a four-byte body.
        int length = 5 + body.length + 4;
        byte[] head = {0, (byte) tableId, (byte) (0xB0 | length >> 8), (byte) length, 0, (byte) idOrProgram, (byte) 0xC1, 0, 0};
        System.arraycopy(head, 0, s, 0, 9);
        System.arraycopy(body, 0, s, 9, body.length);
        // The CRC covers everything from the table id up to the CRC itself, skipping the pointer
        // field, and is stored most significant byte first.
        int crc = Util.crc32(s, 1, s.length - 4, 0xFFFFFFFF);
        for (int i = 0; i < 4; i++) {
            s[s.length - 4 + i] = (byte) (crc >> (24 - 8 * i));
        }
        return s;
    }

    // PES header with PTS 90000 and three 208-byte MPEG-1 layer III frames (64 kbit/s, 44.1 kHz, mono).
    private static byte[] pes() {
        // A 14-byte PES header plus three frames makes 638 bytes; the length field counts the 632
        // bytes after the first six.
        byte[] p = new byte[14 + 3 * 208];
        int length = p.length - 6;
        byte[] head = {0, 0, 1, (byte) 0xC0, (byte) (length >> 8), (byte) length, (byte) 0x80, (byte) 0x80, 5,
                0x21, 0x00, 0x05, (byte) 0xBF, 0x21};
        System.arraycopy(head, 0, p, 0, 14);
        for (int f = 0; f < 3; f++) {
            // Only each frame's four header bytes are set; the rest of the frame stays zero.
            System.arraycopy(new byte[] {(byte) 0xFF, (byte) 0xFB, 0x50, (byte) 0xC4}, 0, p, 14 + f * 208, 4);
        }
        return p;
    }

    // One 188-byte packet; payload may be null (adaptation field only); pcr < 0 means none.
    private static byte[] packet(int pid, boolean start, int cc, byte[] payload, long pcr) {
        byte[] p = new byte[188];
        int size = payload == null ? 0 : payload.length;
        // An adaptation field is needed to pad a short payload or to carry a PCR.
        boolean adaptation = size < 184 || pcr >= 0;
        p[0] = 0x47;
        p[1] = (byte) ((start ? 0x40 : 0) | pid >> 8);
        p[2] = (byte) pid;
        // Sets the adaptation-field flag, sets the payload flag only when size > 0, and puts the
        // continuity counter in the low four bits.
        p[3] = (byte) ((adaptation ? 0x20 : 0) | (size > 0 ? 0x10 : 0) | (cc & 0xF));
        int at = 4;
        if (adaptation) {
            // The adaptation field length fills the packet: 183 minus the payload, since the
            // length byte itself takes one of the 184.
            p[4] = (byte) (183 - size);
            // A zero length leaves no room for the flags byte, so nothing more is written.
            if (183 - size > 0) {
                p[5] = (byte) (pcr >= 0 ? 0x10 : 0);
                java.util.Arrays.fill(p, 6, 188 - size, (byte) 0xFF);
            }
            if (pcr >= 0) {
                // The 33-bit PCR base is packed into the first 33 bits of the six-byte field, with
                // the reserved bits set and the extension zero. It overwrites the stuffing bytes
                // at 6 to 11.
                byte[] b = {(byte) (pcr >> 25), (byte) (pcr >> 17), (byte) (pcr >> 9), (byte) (pcr >> 1), (byte) ((pcr & 1) << 7 | 0x7E), 0};
                System.arraycopy(b, 0, p, 6, 6);
            }
            // The payload goes at the end of the packet, after the adaptation field.
            at = 188 - size;
        }
        if (size > 0) {
            System.arraycopy(payload, 0, p, at, size);
        }
        return p;
    }

    private static TsExtractor extractor(int mode) {
        return new TsExtractor(mode, 1, null, new r0.u_2(0), new DefaultTsPayloadReaderFactory());
    }

    private static Out extract(int mode, byte[] ts) throws IOException {
        TsExtractor extractor = extractor(mode);
        Out out = new Out();
        extractor.init(out);
        PositionHolder position = new PositionHolder();
        ExtractorInput input = input(ts, 0);
        int result;
        while ((result = extractor.read(input, position)) != Extractor.RESULT_END_OF_INPUT) {
            if (result == Extractor.RESULT_SEEK) {
                // A seek request restarts reading from the byte offset that the extractor put in
                // the holder.
                input = input(ts, position.position);
            }
        }
        return out;
    }

    private static ExtractorInput input(byte[] data, long from) {
        // The read offset lives in a one-element array so that the lambda can advance it.
        int[] at = {(int) from};
        DataReader reader = (buffer, offset, length) -> {
            if (at[0] >= data.length) {
                return C.RESULT_END_OF_INPUT;
            }
            int n = Math.min(length, data.length - at[0]);
            System.arraycopy(data, at[0], buffer, offset, n);
            at[0] += n;
            return n;
        };
        // The input reports the start offset and the full array length, so a seek to an offset is
        // served by a new input.
        return new DefaultExtractorInput(reader, from, data.length);
    }

    private static void write(ByteArrayOutputStream out, byte[] bytes) throws IOException {
        out.write(bytes);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] c = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    private static final class Out implements ExtractorOutput {
        final Map<Integer, Track> tracks = new HashMap<>();
        boolean ended;
        SeekMap seekMap;

        @Override
        public TrackOutput track(int id, int type) {
            // computeIfAbsent keeps one Track per id, so a repeated track call for the same id
            // reuses it.
            return tracks.computeIfAbsent(id, k -> new Track(type));
        }

        @Override
        public void endTracks() {
            ended = true;
        }

        @Override
        public void seekMap(SeekMap seekMap) {
            this.seekMap = seekMap;
        }
    }

    private static final class Track implements TrackOutput {
        final int type;
        final List<Long> times = new ArrayList<>();
        Format format;
        int bytes;

        Track(int type) {
            this.type = type;
        }

        long[] times() {
            return times.stream().mapToLong(Long::longValue).toArray();
        }

        @Override
        public void format(Format format) {
            this.format = format;
        }

        @Override
        public int sampleData(DataReader input, int length, boolean allowEndOfInput, int part) throws IOException {
            // Sample bytes are read into a throwaway buffer, and only the count is returned.
            int n = input.read(new byte[length], 0, length);
            return n;
        }

        @Override
        public void sampleData(ParsableByteArray data, int length, int part) {
            data.skipBytes(length);
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
            // Each sample's time and size are recorded, and bytes sums the sizes.
            times.add(timeUs);
            bytes += size;
        }
    }
}
