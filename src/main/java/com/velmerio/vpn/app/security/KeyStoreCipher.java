/*
 * Lazily created singleton that seals short strings with an RSA key pair in the Android keystore.
 * initKeyStore loads the keystore into the shared keyStore field. On API 18 and above it then
 * generates the pair, but only if the alias is absent. encrypt takes the public key from the
 * entry's certificate, applies RSA/ECB/PKCS1Padding to the UTF-8 bytes and Base64-encodes the
 * result; decrypt undoes each step with the private key. Both methods return "" for empty input
 * and whenever any step throws.
 */
package com.velmerio.vpn.app.security;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.security.auth.x500.X500Principal;

/**
 * Encrypts short strings with an RSA key pair kept in the Android keystore under the alias
 * "VelmeRio". initKeyStore must run before encrypt or decrypt, because it is the only place that
 * sets keyStore.
 */
public class KeyStoreCipher {
    static KeyStoreCipher instance;
    /**
     * Null until initKeyStore succeeds. While it is null, encrypt and decrypt throw inside their
     * try blocks and return "".
     */
    KeyStore keyStore;

    public static KeyStoreCipher getInstance() {
        synchronized (KeyStoreCipher.class) {
            if (instance == null) {
                instance = new KeyStoreCipher();
            }
        }
        return instance;
    }

    private void createKeyPair(Context context) {
        try {
            // Checking the alias first keeps an existing pair, so calling initKeyStore again does
            // not replace the key that earlier ciphertexts need.
            if (!keyStore.containsAlias("VelmeRio")) {
                // Create new key if needed
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                // Field 1 is Calendar.YEAR, so the certificate is valid from now until one year
                // from now.
                end.add(1, 1);
                // spec stays null below API 18, but initKeyStore calls this method only on API 18
                // and above.
                KeyPairGeneratorSpec spec = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
                    spec = new KeyPairGeneratorSpec.Builder(context)
                            .setAlias("VelmeRio")
                            .setSubject(new X500Principal("CN=Sample Name, O=Android Authority"))
                            .setSerialNumber(BigInteger.ONE)
                            .setStartDate(start.getTime())
                            .setEndDate(end.getTime())
                            .build();
                }
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
                    generator.initialize(spec);
                }
                generator.generateKeyPair();
            }
        }catch (Exception e){
            // Failures are only logged. With no key under the alias, getEntry yields no usable
            // entry, so both cipher methods later fail inside their try blocks and return "".
            e.printStackTrace();
        }
    }

    public String decrypt(String encrypted){
        String decryptedString = "";
        // An empty input skips the keystore entirely. A null input is not caught by this check and
        // fails inside the try instead, which also gives "".
        if (!"".equals(encrypted)) {
            try {
                KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry)keyStore.getEntry("VelmeRio", null);
                Cipher output = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                output.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());
                CipherInputStream cipherInputStream = new CipherInputStream(
                        new ByteArrayInputStream(Base64.decode(encrypted, Base64.DEFAULT)), output);
                // The decrypted length is unknown until the stream ends, so bytes are collected
                // one at a time and copied into an array afterwards. Example: text produced by
                // encrypt("abc") reads back as three bytes, giving "abc".
                ArrayList<Byte> values = new ArrayList<>();
                int nextByte;
                while ((nextByte = cipherInputStream.read()) != -1) {
                    byte b = (byte) nextByte;
                    values.add(b);
                }

                byte[] bytes = new byte[values.size()];
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = values.get(i);
                }

                decryptedString = new String(bytes, 0, bytes.length, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return decryptedString;
    }

    public void initKeyStore(Context context){
        try{
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // load(null) opens the keystore with no load parameters. Even if this throws,
            // createKeyPair still runs below.
            keyStore.load(null);
        }catch (Exception e){
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
            createKeyPair(context);
        }
    }

    public String encrypt(String data){
        byte[] encryptedData = null;
        String encryptedString = "";
        if (!"".equals(data)) {
            try {
                KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry("VelmeRio", null);
                if (data.isEmpty()) {
                    return "";
                }
                Cipher input;
                if (Build.VERSION.SDK_INT >= 28) {
                    input = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL");
                }else {
                    input = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                }
                // Encryption uses the certificate's public key, so only the private key under the
                // same alias can decrypt the result.
                input.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getCertificate().getPublicKey());
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                CipherOutputStream cipherOutputStream = new CipherOutputStream(
                        outputStream, input);
                cipherOutputStream.write(data.getBytes("UTF-8"));
                // close() runs the cipher's final step, which writes the RSA output. Reading
                // outputStream before it would give no ciphertext.
                cipherOutputStream.close();
                encryptedData = outputStream.toByteArray();

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (encryptedData != null) {
                // Base64.DEFAULT wraps lines and ends with a newline; decrypt decodes with the
                // same flag.
                encryptedString = Base64.encodeToString(encryptedData, Base64.DEFAULT);
            }
        }

        return encryptedString;
    }
}
