/*
 * Splits an MPEG transport stream into 188-byte packets. Each packet's payload goes to the
 * TsPayloadReader registered for its PID, and at first only PID 0 has a reader. read() keeps a
 * 9400-byte buffer filled and finds the next 0x47 sync byte. It then checks the header's error
 * flag, continuity counter and adaptation field before calling consume. While this.seeking is true
 * and the input length is known, read() instead runs a stepwise scan: first the input's tail, then
 * its head, looking for PCR values on pcrPid. It derives seekState.i from them and publishes
 * either a binary-search seek map or an unseekable one. seek() resets timelines, counters, buffer
 * and readers, and is refused in mode 2.
 */
package app.mpegts;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.text.SubtitleTranscodingExtractorOutput;

import com.google.android.gms.internal.ads.mn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TsExtractor implements Extractor {
    /**
     * Wraps the 9400-byte array made in the constructor. read() parses packets from it, and
     * sniff() borrows the same array.
     */
    public final r0.p_2 packetBuffer;
    /**
     * Set when this.seeking turns true during a consume call. The next read() in the seeking
     * branch clears it and restarts from position 0.
     */
    public boolean pendingSeek;
    public boolean seeking;
    public final androidx.media3.extractor.ts.TsPayloadReader.Factory payloadReaderFactory;
    public final int flags;
    /**
     * Holds the last continuity counter per PID. It is cleared by seek(), so each PID's next
     * packet counts as in sequence.
     */
    public final SparseIntArray continuityCounters;
    public final SubtitleParser.Factory subtitleParserFactory;
    public boolean seekInitialized;
    /**
     * Adds up bytes skipped to reach a sync byte while no whole packet follows it. It goes back to
     * 0 once a whole packet fits, and in seek().
     */
    public int skippedBytes;
    public final SparseBooleanArray activePids;
    /**
     * Maps PIDs to their TsPayloadReader; a packet whose PID has no entry is dropped.
     */
    public final SparseArray payloadReaders;
    public TsPayloadReader sectionReader;
    /**
     * Packets on these PIDs are dropped, except in mode 2 or once this.seeking is true.
     */
    public final SparseBooleanArray ignoredPids;
    /**
     * In modes 1 and 2 this is a fixed one-element list; in other modes it is a mutable list.
     */
    public final List timelines;
    public ExtractorOutput output;
    /**
     * The duration scan's state: f and h hold the tail result, e and g the head result, and i the
     * duration taken from them.
     */
    public final s_2 seekState;
    public final int mode;
    /**
     * Stays null unless a duration was found. read() hands reading to it while its d is non-null,
     * and seek() passes non-zero times to it.
     */
    public TsBinarySearchSeeker seekMap;
    /**
     * Starts at -1. The PCR search runs only when the value is above 0; otherwise each step just
     * calls seekState.a.
     */
    public int pcrPid;
    public int pesCount;

    public TsExtractor(int mode, int flags, SubtitleParser.Factory subtitleParserFactory, r0.u_2 timeline,
            androidx.media3.extractor.ts.TsPayloadReader.Factory payloadReaderFactory) {
        this.payloadReaderFactory = payloadReaderFactory;
        this.mode = mode;
        this.flags = flags;
        this.subtitleParserFactory = subtitleParserFactory;
        if (mode != 1 && mode != 2) {
            ArrayList list = new ArrayList();
            this.timelines = list;
            list.add(timeline);
        } else {
            this.timelines = Collections.singletonList(timeline);
        }

        // 9400 bytes is room for 50 packets of 188 bytes.
        byte[] buffer = new byte[9400];
        this.packetBuffer = new r0.p_2(0, buffer);
        this.activePids = new SparseBooleanArray();
        this.ignoredPids = new SparseBooleanArray();
        this.payloadReaders = new SparseArray();
        this.continuityCounters = new SparseIntArray();
        this.seekState = new s_2();
        this.output = ExtractorOutput.PLACEHOLDER;
        this.pcrPid = -1;
        this.activePids.clear();
        this.payloadReaders.clear();
        SparseArray initialReaders = new SparseArray();
        int size = initialReaders.size();
        for (int index = 0; index < size; ++index) {
            int key = initialReaders.keyAt(index);
            TsPayloadReader reader = (TsPayloadReader) initialReaders.valueAt(index);
            this.payloadReaders.put(key, reader);
        }

        // MPEG-TS carries the program association table on PID 0, so that PID gets a reader from
        // the start.
        this.payloadReaders.put(0, new r_2(new mn(this)));
        this.sectionReader = null;
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder positionHolder) throws IOException {
        ExtractorInputWrapper defaultInput = new ExtractorInputWrapper(input);
        boolean seekingAtStart = this.seeking;
        int result = 0;
        // An inputLength of -1 skips the duration scan, the seek map's byte range and the
        // pendingSeek restart.
        long inputLength = defaultInput.D;
        int mode = this.mode;
        if (seekingAtStart) {
            long pcrValue = -9223372036854775807L;
            s_2 seekState = this.seekState;
            // The duration scan runs only outside mode 2, with a known length, and while
            // seekState.d is false. Each call does one step and returns 0, or returns 1
            // (Extractor's seek result) after putting the needed offset in positionHolder.
            if (inputLength != -1L && mode != 2 && !seekState.d) {
                int pcrPid = this.pcrPid;
                // With pcrPid at 0 or below, seekState.a is called and 0 is returned without
                // searching.
                if (pcrPid <= 0) {
                    seekState.a(defaultInput);
                } else {
                    boolean lastPcrFound = seekState.f;
                    r0.p_2 searchBuffer = seekState.c;
                    int searchLength = seekState.a;
                    // The tail of the input is scanned first; f true means h already holds that
                    // scan's result.
                    if (lastPcrFound) {
                        // If no PCR was found near the end, seekState.a is called and no duration
                        // is set.
                        if (seekState.h == -9223372036854775807L) {
                            seekState.a(defaultInput);
                            return 0;
                        }
                        // e true means the head scan has run. i is set to timeline.c(h) -
                        // timeline.b(g) only when g was found, and seekState.a is called either
                        // way.
                        if (seekState.e) {
                            long firstPcr = seekState.g;
                            if (firstPcr == -9223372036854775807L) {
                                seekState.a(defaultInput);
                            } else {
                                r0.u_2 timeline = seekState.b;
                                long firstTime = timeline.b(firstPcr);
                                seekState.i = timeline.c(seekState.h) - firstTime;
                                seekState.a(defaultInput);
                            }
                            return 0;
                        }
                        // The minimum is at most searchLength, an int, so the cast keeps its
                        // value. Example: a 50000-byte input with a larger searchLength reads
                        // 50000 bytes.
                        int bytesToSearch = (int) Math.min(searchLength, inputLength);
                        long readPosition = 0;
                        // The block is read and scanned only when defaultInput.E is 0. Otherwise
                        // positionHolder gets 0 and read() returns 1, so the caller repositions
                        // first.
                        if (defaultInput.E == readPosition) {
                            searchBuffer.E(bytesToSearch);
                            defaultInput.G = 0;
                            defaultInput.I(searchBuffer.a, 0, bytesToSearch, false);
                            int position = searchBuffer.b;
                            int limit = searchBuffer.c;
                            // Forward scan from the start for the first packet carrying a PCR (sync byte 0x47)
                            for (; position < limit; position++) {
                                if (searchBuffer.a[position] == 71) {
                                    // The first position whose o2.f.w result is not the sentinel
                                    // -9223372036854775807 (Long.MIN_VALUE + 1) ends the scan. If
                                    // there is none, g keeps the sentinel.
                                    long pcr = o2.f.w(searchBuffer, position, pcrPid);
                                    if (pcr != -9223372036854775807L) {
                                        pcrValue = pcr;
                                        break;
                                    }
                                }
                            }
                            // e is set even when nothing was found, so the next call moves on to
                            // the duration step.
                            seekState.g = pcrValue;
                            seekState.e = true;
                            return 0;
                        }
                        positionHolder.position = readPosition;
                    } else {
                        // Takes the last bytesToSearch bytes of the input. Example: with
                        // searchLength 100000, a 1,000,000-byte input is read from 900000, and an
                        // input shorter than searchLength is read from 0.
                        int bytesToSearch = (int) Math.min(searchLength, inputLength);
                        long readPosition = inputLength - bytesToSearch;
                        if (defaultInput.E == readPosition) {
                            searchBuffer.E(bytesToSearch);
                            defaultInput.G = 0;
                            defaultInput.I(searchBuffer.a, 0, bytesToSearch, false);
                            int start = searchBuffer.b;
                            int end = searchBuffer.c;
                            // The last position that can hold a whole packet is tried first, then
                            // each earlier byte, one at a time.
                            int packetStart = end - 188;
                            // Backward scan from the end; a packet counts once five sync bytes line up around it
                            backwards:
                            while (packetStart >= start) {
                                byte[] data = searchBuffer.a;
                                // Checks positions packetStart + k * 188 for k from -4 to 4.
                                // syncCount counts an unbroken run and resets on a miss, so five
                                // consecutive sync bytes are needed. For the last candidate only k
                                // <= 0 fall below end, so the five packets ending at it must all
                                // sync.
                                int packetOffset = -4;
                                int syncCount = 0;
                                while (true) {
                                    if (packetOffset <= 4) {
                                        int syncPosition = packetOffset * 188 + packetStart;
                                        if (syncPosition < start || syncPosition >= end || data[syncPosition] != 71) {
                                            syncCount = 0;
                                            packetOffset++;
                                            continue;
                                        }
                                        if (++syncCount != 5) {
                                            packetOffset++;
                                            continue;
                                        }
                                        // Once a run of five is found, the PCR is read at
                                        // packetStart itself. If that gives the sentinel, the
                                        // search moves one byte back.
                                        long pcr = o2.f.w(searchBuffer, packetStart, pcrPid);
                                        if (pcr != -9223372036854775807L) {
                                            pcrValue = pcr;
                                            break;
                                        }
                                    }
                                    packetStart--;
                                    continue backwards;
                                }
                                // Reached only after a PCR has been found.
                                break;
                            }
                            // h keeps the sentinel when no candidate had a PCR, and the next call
                            // then takes the no-PCR branch above.
                            seekState.h = pcrValue;
                            seekState.f = true;
                            return result;
                        }
                        positionHolder.position = readPosition;
                    }
                    // 1 asks the caller to move to positionHolder.position before reading again.
                    result = 1;
                }
                return result;
            }

            // Runs once per extractor. It publishes a seek map built from the found duration, or
            // a SeekMap.Unseekable carrying the unset duration.
            if (!this.seekInitialized) {
                this.seekInitialized = true;
                long duration = seekState.i;
                if (duration != -9223372036854775807L) {
                    int pcrPid = this.pcrPid;
                    r4.e_2 converter = new r4.e_2(20);
                    r0.u_2 timeline = seekState.b;
                    TsPcrSeeker pcrSeeker = new TsPcrSeeker();
                    pcrSeeker.B = pcrPid;
                    pcrSeeker.D = timeline;
                    // 112800 bytes is 600 packets of 188 bytes.
                    pcrSeeker.C = 112800;
                    pcrSeeker.E = new r0.p_2();
                    // 188 and 940 are one and five packet lengths. The seeker is kept in
                    // this.seekMap so that later reads and seek() can reach it.
                    TsBinarySearchSeeker seeker = this.seekMap = new TsBinarySearchSeeker(converter, pcrSeeker, duration, duration + 1L, 0L,
                            inputLength, 188L, 940);
                    this.output.seekMap(seeker.b);
                } else {
                    this.output.seekMap(new SeekMap.Unseekable(duration));
                }
            }

            // Set by an earlier read in which this.seeking turned true. The state is reset through
            // seek(0, 0), and a reposition to 0 is requested unless defaultInput.E is already 0.
            if (this.pendingSeek) {
                this.pendingSeek = false;
                this.seek(0L, 0L);
                if (defaultInput.E != 0L) {
                    positionHolder.position = 0L;
                    return 1;
                }
            }

            TsBinarySearchSeeker activeSeeker = this.seekMap;
            // While the seeker's d is non-null, the seeker does the reading instead of the packet
            // path below.
            if (activeSeeker != null && activeSeeker.d != null) {
                return activeSeeker.a(defaultInput, positionHolder);
            }
        }

        r0.p_2 buffer = this.packetBuffer;
        byte[] data = buffer.a;
        // When fewer than 188 of the 9400 bytes lie at or after index buffer.b, the buffer.a()
        // bytes from there are moved to the front, so a whole packet fits before more input is
        // read.
        if (9400 - buffer.b < 188) {
            int remaining = buffer.a();
            if (remaining > 0) {
                System.arraycopy(data, buffer.b, data, 0, remaining);
            }

            buffer.F(remaining, data);
        }

        // Input is appended from index buffer.c until buffer.a() reaches 188. A -1 from the input
        // ends extraction with Extractor's end-of-input result.
        while (buffer.a() < 188) {
            int limit = buffer.c;
            int bytesRead = defaultInput.V(data, limit, 9400 - limit);
            if (bytesRead == -1) {
                return -1;
            }

            buffer.G(limit + bytesRead);
        }

        int start = buffer.b;
        int limit = buffer.c;
        byte[] bytes = buffer.a;
        // Skip ahead to the next sync byte (0x47)
        int syncPosition;
        for (syncPosition = start; syncPosition < limit && bytes[syncPosition] != 71; syncPosition++) {
        }

        buffer.H(syncPosition);
        int packetEnd = syncPosition + 188;
        TsPayloadReader reader = null;
        // When no whole packet follows the sync byte, the bytes skipped to reach it are added to
        // skippedBytes. In mode 2, more than 376 (two packets) in total throws. Example: 300
        // already skipped plus 100 now gives 400, which throws.
        if (packetEnd > limit) {
            int skipped = this.skippedBytes = syncPosition - start + this.skippedBytes;
            if (mode == 2 && skipped > 376) {
                throw ParserException.createForMalformedContainer("Cannot find sync byte. Most likely not a Transport Stream.", null);
            }
        } else {
            this.skippedBytes = 0;
        }

        int currentLimit = buffer.c;
        // Returns 0 so the next call reads more input before this packet is parsed.
        if (packetEnd > currentLimit) {
            return 0;
        }

        // The masks take the TS header fields: 0x800000 is the transport error flag, 0x400000
        // payload unit start (flag 1 for the reader), 0x1fff00 the 13-bit PID, 0x20 adaptation
        // field present, 0x10 payload present, and 0xf the continuity counter.
        int header = buffer.h();
        // Transport error indicator set: drop the packet
        if ((0x800000 & header) != 0) {
            buffer.H(packetEnd);
            return 0;
        }

        int packetFlags;
        if ((0x400000 & header) != 0) {
            packetFlags = 1;
        } else {
            packetFlags = 0;
        }

        // Example: header 0x47010011 gives PID 0x100 = 256, with a payload, continuity counter 1
        // and no adaptation field.
        int pid = (0x1fff00 & header) >> 8;
        int hasAdaptationField = (header & 0x20) != 0 ? 1 : 0;
        if ((header & 0x10) != 0) {
            // A packet without a payload gets no reader and is dropped below.
            reader = (TsPayloadReader) this.payloadReaders.get(pid);
        }

        if (reader == null) {
            buffer.H(packetEnd);
            return 0;
        }

        if (mode != 2) {
            int counter = header & 0xf;
            SparseIntArray counters = this.continuityCounters;
            // A PID's first packet defaults to counter - 1, so it counts as in sequence. Example:
            // previous 15 and now 0 passes, since (15 + 1) & 0xf is 0. Previous 3 and now 5 resets
            // the reader but still passes the packet on. Previous 5 and now 5 drops it as a
            // repeat.
            int previous = counters.get(pid, counter - 1);
            counters.put(pid, counter);
            if (previous == counter) {
                // Duplicate packet
                buffer.H(packetEnd);
                return 0;
            }

            if (counter != (previous + 1 & 0xf)) {
                // Discontinuity
                reader.reset();
            }
        }

        if (hasAdaptationField != 0) {
            // In the adaptation field, the first byte is its length and bit 0x40 of the next byte
            // is the random-access indicator, passed on as flag 2. buffer.I then gets the length
            // minus that flags byte.
            int adaptationLength = buffer.v();
            packetFlags |= (buffer.v() & 0x40) != 0 ? 2 : 0;
            buffer.I(adaptationLength - 1);
        }

        boolean seekingBefore = this.seeking;
        // The reader is given the packet with buffer.G set to packetEnd, and currentLimit is
        // restored afterwards. ignoredPids applies only outside mode 2 and while this.seeking is
        // false.
        if (mode == 2 || seekingBefore || !this.ignoredPids.get(pid, false)) {
            buffer.G(packetEnd);
            reader.consume(packetFlags, buffer);
            buffer.G(currentLimit);
        }

        // If consume turned this.seeking true, a restart from 0 is scheduled, but only outside
        // mode 2 and with a known length.
        if (mode != 2 && !seekingBefore && this.seeking && inputLength != -1L) {
            this.pendingSeek = true;
        }

        // As on each dropping path above, buffer.H gets packetEnd before 0 is returned.
        buffer.H(packetEnd);
        return 0;
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        // With bit 0 of flags clear, the output is wrapped together with subtitleParserFactory.
        if ((this.flags & 1) == 0) {
            extractorOutput = new SubtitleTranscodingExtractorOutput(extractorOutput, this.subtitleParserFactory);
        }

        this.output = extractorOutput;
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        // Borrows packetBuffer's array and asks defaultInput.I for 940 bytes, five packets' worth.
        byte[] buffer = this.packetBuffer.a;
        ExtractorInputWrapper defaultInput = new ExtractorInputWrapper(input);
        defaultInput.I(buffer, 0, 940, false);
        int offset = 0;

        // Looks for five sync bytes (0x47) spaced one 188-byte packet apart
        candidates:
        while (offset < 188) {
            for (int packet = 0; packet < 5; ++packet) {
                if (buffer[packet * 188 + offset] != 71) {
                    ++offset;
                    continue candidates;
                }
            }

            defaultInput.z(offset);
            return true;
        }

        return false;
    }

    @Override
    public final void seek(long position, long timeUs) {
        boolean seekAllowed;
        if (this.mode != 2) {
            seekAllowed = true;
        } else {
            seekAllowed = false;
        }

        // Assertions.checkState throws IllegalStateException in mode 2.
        Assertions.checkState(seekAllowed);
        List timelines = this.timelines;
        int count = timelines.size();
        for (int index = 0; index < count; ++index) {
            r0.u_2 timeline = (r0.u_2) timelines.get(index);

            long firstTimestamp;
            // offsetUs is read while holding the timeline's lock.
            synchronized (timeline) {
                firstTimestamp = timeline.offsetUs();
            }

            boolean resetTimeline;
            // A timeline gets f(timeUs) when offsetUs is the sentinel, or when d() is set,
            // non-zero and different from timeUs. Otherwise it is left alone.
            if (firstTimestamp == -9223372036854775807L) {
                resetTimeline = true;
            } else {
                resetTimeline = false;
            }

            if (!resetTimeline) {
                long offset = timeline.d();
                if (offset != -9223372036854775807L && offset != 0L && offset != timeUs) {
                    resetTimeline = true;
                } else {
                    resetTimeline = false;
                }

                if (!resetTimeline) {
                    continue;
                }
            }

            timeline.f(timeUs);
        }

        // timeUs 0 leaves the binary-search seeker alone; a non-zero time is passed to seeker.c.
        if (timeUs != 0L) {
            TsBinarySearchSeeker seeker = this.seekMap;
            if (seeker != null) {
                seeker.c(timeUs);
            }
        }

        // The buffer call, the cleared counters, the reader resets and the zero skip count mean no
        // counter or partial packet from before the seek can cause a drop or reset afterwards.
        this.packetBuffer.E(0);
        this.continuityCounters.clear();

        for (int index = 0; index < this.payloadReaders.size(); ++index) {
            ((TsPayloadReader) this.payloadReaders.valueAt(index)).reset();
        }

        this.skippedBytes = 0;
    }

    @Override
    public final void release() {
    }
}
