/*
 * Moves the three strings that describe loaded media, as fields 1 to 3, to and from a Thrift
 * protocol. read and write mirror each other: unknown or mistyped fields are skipped on read and
 * null strings are left out on write, so a null value reads back as null.
 */
package com.amazon.whisperlink.media.rpc;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/** What is loaded in the player: the strings setMediaSource hands it, as a Thrift struct. */
public class MediaInfo {

    private static final TStruct STRUCT = new TStruct("MediaInfo");
    /**
     * Same order as the values array in write: FIELDS[i] labels values[i], so reordering one
     * without the other writes a value under the wrong id.
     */
    private static final TField[] FIELDS = {
        new TField("source", TType.STRING, (short) 1),
        new TField("metadata", TType.STRING, (short) 2),
        new TField("info", TType.STRING, (short) 3)};
    public String source;
    public String metadata;
    public String info;

    public MediaInfo() {
    }

    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        for (TField field = iprot.readFieldBegin(); field.type != TType.STOP; field = iprot.readFieldBegin()) {
            // Rejects any non-string field or id outside 1 to 3 first, so the final else can
            // assume id 3; e.g. a string with id 4 is skipped, not read into info.
            if (field.type != TType.STRING || field.id < 1 || field.id > 3) {
                TProtocolUtil.skip(iprot, field.type);
            } else if (field.id == 1) {
                source = iprot.readString();
            } else if (field.id == 2) {
                metadata = iprot.readString();
            } else {
                info = iprot.readString();
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT);
        String[] values = {source, metadata, info};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                oprot.writeFieldBegin(FIELDS[i]);
                oprot.writeString(values[i]);
                oprot.writeFieldEnd();
            }
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
