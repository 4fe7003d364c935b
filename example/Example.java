import cj.cjgms.CJGMSClient;

/**
 * Sends one message through CJGMSClient and prints the reply.
 * Arguments: ip port message [connectTimeout recvTimeout], the timeouts in seconds.
 */
public class Example {

    public static void main(String[] args) {
        CJGMSClient client = new CJGMSClient();
        String ip   = args[0];
        int port    = Integer.parseInt(args[1]);
        String ret;
        if (args.length >= 5) {
            ret = client.CJGMSCall(ip, port, Integer.parseInt(args[3]), Integer.parseInt(args[4]), args[2]);
        } else {
            ret = client.CJGMSCall(ip, port, args[2]);
        }
        System.out.println(ret);
    }
}
