/*
 * Moves one optional string, address, to and from a Thrift protocol. read loops over fields until
 * STOP, keeps field 1 when it is a string and skips everything else. write emits field 1 only when
 * address is non-null, so a null address reads back as null.
 */
package com.amazon.whisperlink.service;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/** Where a media player sends its status updates: the listener's address, as a Thrift struct. */
public class StatusCallback {

    private static final TStruct STRUCT = new TStruct("StatusCallback");
    private static final TField ADDRESS_FIELD = new TField("address", TType.STRING, (short) 1);
    public String address;

    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        // Each skipped field is consumed whole, so readFieldEnd and the next readFieldBegin start
        // at a field boundary.
        for (TField field = iprot.readFieldBegin(); field.type != TType.STOP; field = iprot.readFieldBegin()) {
            if (field.id == 1 && field.type == TType.STRING) {
                address = iprot.readString();
            } else {
                TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT);
        if (address != null) {
            oprot.writeFieldBegin(ADDRESS_FIELD);
            oprot.writeString(address);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
