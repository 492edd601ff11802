/*
 * Child row of the list: one server's display text, address strings and protocol flags.
 * getItemType is fixed at 1 so an adapter that also shows type-0 SectionsBean headers can tell the
 * rows apart. The class only stores values: no accessor derives or checks anything, so null
 * strings and unset flags pass straight through.
 */
package com.velmerio.vpn.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Cloneable lets Object.clone make a shallow field copy instead of throwing
 * CloneNotSupportedException. The String and Long fields are then shared between copies, which is
 * harmless because both types are immutable.
 */
public class ServersBean implements MultiItemEntity, Cloneable {
    private String name;
    private String descp;
    private String flag;
    /**
     * Each protocol flag defaults to false, so a server whose data never sets a flag reads as not
     * supporting that protocol.
     */
    private boolean openVPN;
    private boolean ipsecVPN;
    private boolean l2tpVPN;
    private boolean ikev2VPN;
    private boolean sslVPN;
    /**
     * Boxed Long, so an id that was never set stays null, and unboxing it into a long throws
     * NullPointerException.
     */
    private Long id;
    private String ipv4;
    /**
     * ip and ipv4 are independent fields; neither setter updates the other.
     */
    private String ip;
    private String serverType;
    private String secret;
    private String openOvpn;
    private String openTitle;
    private boolean favorite;

    public String getDescp() {
        return descp;
    }

    public String getFlag() {
        return flag;
    }

    public Long getId() {
        return id;
    }

    public String getIp() {
        return ip;
    }

    public String getIpv4() {
        return ipv4;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    public String getName() {
        return name;
    }

    public String getOpenOvpn() {
        return openOvpn;
    }

    public String getOpenTitle() {
        return openTitle;
    }

    public String getSecret() {
        return secret;
    }

    public String getServerType() {
        return serverType;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isIkev2VPN() {
        return ikev2VPN;
    }

    public boolean isIpsecVPN() {
        return ipsecVPN;
    }

    public boolean isL2tpVPN() {
        return l2tpVPN;
    }

    public boolean isOpenVPN() {
        return openVPN;
    }

    public boolean isSslVPN() {
        return sslVPN;
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIkev2VPN(boolean ikev2VPN) {
        this.ikev2VPN = ikev2VPN;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIpsecVPN(boolean ipsecVPN) {
        this.ipsecVPN = ipsecVPN;
    }

    public void setIpv4(String ipv4) {
        this.ipv4 = ipv4;
    }

    public void setL2tpVPN(boolean l2tpVPN) {
        this.l2tpVPN = l2tpVPN;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenOvpn(String openOvpn) {
        this.openOvpn = openOvpn;
    }

    public void setOpenTitle(String openTitle) {
        this.openTitle = openTitle;
    }

    public void setOpenVPN(boolean openVPN) {
        this.openVPN = openVPN;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }

    public void setSslVPN(boolean sslVPN) {
        this.sslVPN = sslVPN;
    }
}
