// Stand-in for strongSwan's VPN profile: the settings the app fills in, identified by a UUID made at construction.
package org.strongswan.android.data;

import java.util.UUID;

public class VpnProfile {
    private UUID uuid = UUID.randomUUID();
    private long id;
    private String name;
    private String gateway;
    private String username;
    private String password;
    private String certificateAlias;
    private VpnType vpnType;

    public UUID getUUID() {
        return uuid;
    }

    /**
     * Package-private here, while strongSwan's VpnProfile has a public setUUID.
     */
    void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCertificateAlias() {
        return certificateAlias;
    }

    public void setCertificateAlias(String certificateAlias) {
        this.certificateAlias = certificateAlias;
    }

    public VpnType getVpnType() {
        return vpnType;
    }

    public void setVpnType(VpnType vpnType) {
        this.vpnType = vpnType;
    }
}
