package com.amazon.whisperlink.media.rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.amazon.whisperlink.media.rpc.MediaPlayerRpc.MediaPlayer;
import com.amazon.whisperlink.media.rpc.MediaPlayerRpc.MediaPlayerClient;
import com.amazon.whisperlink.media.rpc.MediaPlayerRpc.MediaPlayerProcessor;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.server.TServer;
import org.apache.thrift.server.TSimpleServer;
import org.apache.thrift.transport.TMemoryBuffer;
import org.apache.thrift.transport.TServerSocket;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransportException;
import org.junit.Test;

public class MediaPlayerRpcTest {

    /** Keeps the volume it is given, knows one medium and refuses every other call. */
    static MediaPlayer player() {
        double[] volume = {1.0};
        return (MediaPlayer) Proxy.newProxyInstance(MediaPlayer.class.getClassLoader(),
            new Class<?>[] {MediaPlayer.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "setVolume": volume[0] = (Double) args[0]; return null;
                    case "getVolume": return volume[0];
                    case "getMediaInfo":
                        MediaInfo info = new MediaInfo();
                        info.info = "live";
                        return info;
                    default:
                        MediaException refused = new MediaException();
                        refused.message = method.getName() + " is not supported";
                        throw refused;
                }
            });
    }

    @Test
    public void declaredErrorAndUnknownMethodComeBackOverMemory() throws Exception {
        MediaPlayerProcessor<MediaPlayer> processor = new MediaPlayerProcessor<>(player());
        TMemoryBuffer reply = new TMemoryBuffer(64);
        // Each flush of a request hands it to the processor, which writes its reply into reply.
        TMemoryBuffer request = new TMemoryBuffer(64) {
            @Override
            public void flush() throws TTransportException {
                try {
                    processor.process(new TBinaryProtocol(this), new TBinaryProtocol(reply));
                } catch (TException e) {
                    throw new TTransportException(e);
                }
            }
        };
        TProtocol in = new TBinaryProtocol(reply);
        TProtocol out = new TBinaryProtocol(request);
        MediaPlayer client = new MediaPlayerClient(in, out);

        try {
            client.play();
            fail();
        } catch (MediaException e) {
            assertEquals("play is not supported", e.getMessage());
        }

        out.writeMessageBegin(new TMessage("rewind", TMessageType.CALL, 7));
        out.writeStructBegin(new TStruct("rewind_args"));
        out.writeFieldStop();
        out.writeStructEnd();
        out.writeMessageEnd();
        request.flush();
        TMessage answer = in.readMessageBegin();
        assertEquals(TMessageType.EXCEPTION, answer.type);
        assertEquals(7, answer.seqid);
        assertEquals(TApplicationException.UNKNOWN_METHOD, TApplicationException.read(in).getType());
    }

    /** The README's example: a processor served on a loopback socket, driven by a client. */
    @Test
    public void readmeExampleOverLocalSocket() throws Exception {
        TServerSocket socket = new TServerSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        TServer server = new TSimpleServer(new TServer.Args(socket).processor(new MediaPlayerProcessor<>(player())));
        new Thread(server::serve).start();

        TSocket transport = new TSocket(InetAddress.getLoopbackAddress().getHostAddress(),
            socket.getServerSocket().getLocalPort());
        transport.open();
        MediaPlayerClient client = new MediaPlayerClient(new TBinaryProtocol(transport), new TBinaryProtocol(transport));
        client.setVolume(0.5);
        assertEquals(0.5, client.getVolume(), 0);
        assertEquals("live", client.getMediaInfo().info);
        transport.close();
        server.stop();
    }
}
