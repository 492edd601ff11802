// Stand-in for OpenVPN's config parser: a(Reader) reads the directives of .ovpn text (comments and inline blocks
// such as <ca>...</ca> skipped, first occurrence of each directive kept), a() makes a VpnProfile of its remote.
package de.blinkt.openvpn.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import de.blinkt.openvpn.VpnProfile;

public class ConfigParser {
    private final Map<String, String[]> options = new HashMap<>();

    public void a(Reader reader) throws IOException {
        BufferedReader in = new BufferedReader(reader);
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) {
                continue;
            }
            if (line.startsWith("<")) {
                String end = "</" + line.substring(1);
                while ((line = in.readLine()) != null && !line.trim().equals(end)) {
                }
                if (line == null) {
                    throw new IOException("no " + end + " in the config");
                }
                continue;
            }
            // Splits on whitespace only, so quoted arguments are not joined as OpenVPN's parser
            // joins them.
            String[] words = line.split("\\s+");
            options.putIfAbsent(words[0], words);
        }
    }

    public VpnProfile a() {
        VpnProfile profile = new VpnProfile();
        // Only the first remote line is used; OpenVPN's parser keeps each remote as its own
        // connection entry.
        String[] remote = options.get("remote");
        String[] port = options.get("port");
        if (remote != null && remote.length > 1) {
            profile.remoteHost = remote[1];
            profile.remotePort = remote.length > 2 ? remote[2] : port != null && port.length > 1 ? port[1] : "1194";
        }
        return profile;
    }
}
