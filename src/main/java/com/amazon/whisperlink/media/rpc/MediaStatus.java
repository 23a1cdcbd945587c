/*
 * Moves the player's state string and a 64-bit position to and from a Thrift protocol. State is
 * optional on the wire and stays null when absent. Position is always written; on read it keeps
 * its prior value, 0 on a new object, when field 2 is missing or has another type.
 */
package com.amazon.whisperlink.media.rpc;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/** The player's state (e.g. "playing", "paused") and position in milliseconds, as a Thrift struct. */
public class MediaStatus {

    private static final TStruct STRUCT = new TStruct("MediaStatus");
    private static final TField STATE_FIELD = new TField("state", TType.STRING, (short) 1);
    private static final TField POSITION_FIELD = new TField("position", TType.I64, (short) 2);
    public String state;
    public long position;

    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        for (TField field = iprot.readFieldBegin(); field.type != TType.STOP; field = iprot.readFieldBegin()) {
            // Both id and type must match, so a field 2 sent as a string is skipped rather than
            // read as a long, which would misalign the stream.
            if (field.id == 1 && field.type == TType.STRING) {
                state = iprot.readString();
            } else if (field.id == 2 && field.type == TType.I64) {
                position = iprot.readI64();
            } else {
                TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT);
        if (state != null) {
            oprot.writeFieldBegin(STATE_FIELD);
            oprot.writeString(state);
            oprot.writeFieldEnd();
        }
        // A long has no null to test, so position is always written; a reader cannot tell an unset
        // position from 0.
        oprot.writeFieldBegin(POSITION_FIELD);
        oprot.writeI64(position);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
