// Stand-in for the device keystore: a provider "AndroidKeyStore" (a KeyStore of in-memory RSA key pairs, and an
// RSA KeyPairGenerator initialised with android.security.KeyPairGeneratorSpec that stores the pair under the
// spec's alias) and a provider "AndroidOpenSSL" serving Cipher RSA/ECB/PKCS1Padding through the JDK's (SunJCE).
// The host side calls install(); the app never does.
package stubs.keystore;

import android.security.KeyPairGeneratorSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

public final class KeyStoreStandIn {
    /** The key pairs of the device keystore, by alias. */
    private static final Map<String, KeyPair> ENTRIES = new ConcurrentHashMap<>();

    private KeyStoreStandIn() {
    }

    /**
     * Registers both providers, unless this class's providers already are; a provider of that name from another
     * class loader (an earlier Robolectric sandbox) is replaced.
     */
    public static synchronized void install() {
        Provider keyStore = new Provider("AndroidKeyStore", "1.0", "device keystore stand-in") {
        };
        keyStore.put("KeyStore.AndroidKeyStore", Store.class.getName());
        keyStore.put("KeyPairGenerator.RSA", Generator.class.getName());
        Provider openSsl = new Provider("AndroidOpenSSL", "1.0", "RSA cipher stand-in") {
        };
        openSsl.put("Cipher.RSA/ECB/PKCS1Padding", RsaCipher.class.getName());
        add(keyStore);
        add(openSsl);
    }

    private static void add(Provider provider) {
        Provider present = Security.getProvider(provider.getName());
        if (present != null && present.getClass().getClassLoader() == KeyStoreStandIn.class.getClassLoader()) {
            return;
        }
        if (present != null) {
            Security.removeProvider(provider.getName());
        }
        Security.addProvider(provider);
    }

    /** A certificate that only carries its public key. */
    private static final class KeyCertificate extends Certificate {
        private final PublicKey key;

        KeyCertificate(PublicKey key) {
            // The certificate type here is "StandIn", not the X.509 that the Android keystore
            // hands out, so code that casts a chain entry to X509Certificate fails and verify
            // always throws.
            super("StandIn");
            this.key = key;
        }

        @Override public byte[] getEncoded() { return key.getEncoded(); }
        @Override public void verify(PublicKey key) { throw new UnsupportedOperationException(); }
        @Override public void verify(PublicKey key, String sigProvider) { throw new UnsupportedOperationException(); }
        @Override public String toString() { return "certificate of " + key; }
        @Override public PublicKey getPublicKey() { return key; }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            KeyPair pair = ENTRIES.get(alias);
            return pair == null ? null
                    : new KeyStore.PrivateKeyEntry(pair.getPrivate(), engineGetCertificateChain(alias));
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            KeyPair pair = ENTRIES.get(alias);
            return pair == null ? null : pair.getPrivate();
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Certificate certificate = engineGetCertificate(alias);
            return certificate == null ? null : new Certificate[]{certificate};
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            KeyPair pair = ENTRIES.get(alias);
            return pair == null ? null : new KeyCertificate(pair.getPublic());
        }

        /**
         * Always null in this stub, while the Android keystore gives the creation date of an
         * existing entry.
         */
        @Override public Date engineGetCreationDate(String alias) { return null; }
        /**
         * Importing a key always throws in this stub, while the Android keystore accepts a private
         * key entry with its certificate chain.
         */
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }
        /**
         * Trusted certificate entries are never stored in this stub, so engineIsCertificateEntry
         * is always false and engineGetCertificateAlias always null; the Android keystore supports
         * such entries.
         */
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }
        @Override public void engineDeleteEntry(String alias) { ENTRIES.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(ENTRIES.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return ENTRIES.containsKey(alias); }
        @Override public int engineSize() { return ENTRIES.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return ENTRIES.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException();
        }
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }

    public static final class Generator extends KeyPairGeneratorSpi {
        private String alias;
        private int keySize = 2048;

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyPairGeneratorSpec)) {
                throw new InvalidAlgorithmParameterException("a KeyPairGeneratorSpec is needed");
            }
            KeyPairGeneratorSpec spec = (KeyPairGeneratorSpec) params;
            // Only the alias and key size are read; the spec's subject, serial number and validity
            // dates are ignored, while the Android keystore uses them for the pair's self-signed
            // certificate.
            alias = spec.getKeystoreAlias();
            keySize = spec.getKeySize() > 0 ? spec.getKeySize() : 2048;
        }

        @Override
        public void initialize(int keySize, SecureRandom random) {
            throw new UnsupportedOperationException("initialise with a KeyPairGeneratorSpec");
        }

        @Override
        public KeyPair generateKeyPair() {
            if (alias == null) {
                throw new IllegalStateException("not initialised with a KeyPairGeneratorSpec");
            }
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                generator.initialize(keySize);
                KeyPair pair = generator.generateKeyPair();
                ENTRIES.put(alias, pair);
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class RsaCipher extends CipherSpi {
        private final Cipher jdk;

        public RsaCipher() throws Exception {
            jdk = Cipher.getInstance("RSA/ECB/PKCS1Padding", "SunJCE");
        }

        // Mode and padding are fixed by the registered transformation.
        @Override protected void engineSetMode(String mode) { }
        @Override protected void engineSetPadding(String padding) { }
        @Override protected int engineGetBlockSize() { return jdk.getBlockSize(); }
        @Override protected int engineGetOutputSize(int inputLen) { return jdk.getOutputSize(inputLen); }
        @Override protected byte[] engineGetIV() { return jdk.getIV(); }
        @Override protected AlgorithmParameters engineGetParameters() { return jdk.getParameters(); }

        @Override
        protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
            jdk.init(opmode, key, random);
        }

        @Override
        protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidKeyException, InvalidAlgorithmParameterException {
            jdk.init(opmode, key, params, random);
        }

        @Override
        protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
                throws InvalidKeyException, InvalidAlgorithmParameterException {
            jdk.init(opmode, key, params, random);
        }

        @Override protected byte[] engineUpdate(byte[] input, int offset, int len) {
            return jdk.update(input, offset, len);
        }

        @Override
        protected int engineUpdate(byte[] input, int offset, int len, byte[] output, int outputOffset)
                throws ShortBufferException {
            return jdk.update(input, offset, len, output, outputOffset);
        }

        @Override
        protected byte[] engineDoFinal(byte[] input, int offset, int len)
                throws IllegalBlockSizeException, BadPaddingException {
            // Cipher passes a null input when it finishes without one (as CipherOutputStream.close does).
            return input == null ? jdk.doFinal() : jdk.doFinal(input, offset, len);
        }

        @Override
        protected int engineDoFinal(byte[] input, int offset, int len, byte[] output, int outputOffset)
                throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
            // Cipher passes a null input when it finishes without one (as CipherOutputStream.close does).
            return input == null ? jdk.doFinal(output, outputOffset)
                    : jdk.doFinal(input, offset, len, output, outputOffset);
        }
    }
}
