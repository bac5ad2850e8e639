package com.google.android.gms.internal.ads;

import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ts.SectionPayloadReader;
import androidx.media3.extractor.ts.TsPayloadReader;

import app.mpegts.TsExtractor;
import app.mpegts.r_2;

/**
 * The app's class under this name in its MPEG-TS role (TsExtractor:84): reads the program
 * association table (pid 0) and, through the readers it registers, each program map table, as
 * media3's TsExtractor.PatReader and PmtReader (private in media3). A PMT sets the PCR PID, hands
 * each elementary stream to a reader from the extractor's payload reader factory, and ends the
 * tracks once every PMT is read.
 */
public final class mn implements SectionPayloadReader {
    private final TsExtractor ts;
    private final int pid;
    private final ParsableBitArray scratch = new ParsableBitArray(new byte[5]);

    public mn(TsExtractor ts) {
        this(ts, 0);
    }

    mn(TsExtractor ts, int pid) {
        this.ts = ts;
        this.pid = pid;
    }

    @Override
    public void init(TimestampAdjuster timeline, ExtractorOutput output, TsPayloadReader.TrackIdGenerator config) {
    }

    @Override
    public void consume(ParsableByteArray data) {
        // table_id is 0 for a PAT and 2 for a PMT; then the syntax flags and section_length.
        if (data.readUnsignedByte() != (pid == 0 ? 0 : 2)) {
            return;
        }
        data.skipBytes(2);
        if (pid == 0) {
            readPat(data);
        } else {
            readPmt(data);
        }
    }

    private void readPat(ParsableByteArray data) {
        // transport_stream_id, version, section numbers; then 4 bytes per program.
        data.skipBytes(5);
        for (int count = data.bytesLeft() / 4; count > 0; count--) {
            data.readBytes(scratch, 4);
            int program = scratch.readBits(16);
            scratch.skipBits(3);
            int pmtPid = scratch.readBits(13);
            // Program 0 names the network PID, not a PMT.
            if (program != 0 && ts.payloadReaders.get(pmtPid) == null) {
                ts.payloadReaders.put(pmtPid, new r_2(new mn(ts, pmtPid)));
                ts.pesCount++;
            }
        }
        if (ts.mode != 0) {
            ts.payloadReaders.remove(0);
        }
    }

    private void readPmt(ParsableByteArray data) {
        r0.u_2 timeline = (r0.u_2) ts.timelines.get(0);
        if (ts.mode == 0 && ts.pesCount != 1) {
            timeline = new r0.u_2(timeline.d());
            ts.timelines.add(timeline);
        }
        int program = data.readUnsignedShort();
        data.skipBytes(3);
        data.readBytes(scratch, 2);
        scratch.skipBits(3);
        ts.pcrPid = scratch.readBits(13);
        data.readBytes(scratch, 2);
        scratch.skipBits(4);
        data.skipBytes(scratch.readBits(12));
        while (data.bytesLeft() > 0) {
            // stream_type, elementary_PID, ES_info_length, then the ES descriptors.
            data.readBytes(scratch, 5);
            int streamType = scratch.readBits(8);
            scratch.skipBits(3);
            int esPid = scratch.readBits(13);
            scratch.skipBits(4);
            byte[] descriptors = new byte[scratch.readBits(12)];
            data.readBytes(descriptors, 0, descriptors.length);
            int trackId = ts.mode == 2 ? streamType : esPid;
            if (ts.activePids.get(trackId)) {
                continue;
            }
            ts.activePids.put(trackId, true);
            ts.ignoredPids.put(esPid, true);
            TsPayloadReader reader = ts.payloadReaderFactory.createPayloadReader(streamType,
                    new TsPayloadReader.EsInfo(streamType, null, 0, null, descriptors));
            if (reader != null) {
                r_2 payloadReader = new r_2(reader);
                payloadReader.init(timeline, ts.output, new V2_2(program, trackId, 8192));
                ts.payloadReaders.put(esPid, payloadReader);
            }
        }
        if (ts.mode == 2) {
            if (!ts.seeking) {
                ts.output.endTracks();
                ts.pesCount = 0;
                ts.seeking = true;
            }
        } else {
            ts.payloadReaders.remove(pid);
            ts.pesCount = ts.mode == 1 ? 0 : ts.pesCount - 1;
            if (ts.pesCount == 0) {
                ts.output.endTracks();
                ts.seeking = true;
            }
        }
    }
}
