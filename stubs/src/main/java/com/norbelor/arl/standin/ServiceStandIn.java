// Stand-in for the company's web service (MobileService.svc) and its FTP server, which cannot be
// had here: answers POST <serviceAddress()><METHOD> with JSON computed from Data, and takes FTP
// uploads into ftpRoot(). Both listen on 127.0.0.1 only.
package com.norbelor.arl.standin;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.Listener;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ServiceStandIn {
    private static final String PATH = "/MobileServices/MobileService.svc/";
    // The FTP logins the app's code uses (UploadPhoto, CreditRequest).
    private static final String[] FTP_USERS = {"FTP_USERNAME", "FTP_USER"};
    private static final String FTP_PASSWORD = "FTP_PASSWORD";

    private final Map<String, Method> methods = new HashMap<>();
    private final Data data = new Data();
    private HttpServer http;
    private ExecutorService executor;
    private FtpServer ftp;
    private int ftpPort;
    private File ftpRoot;

    private ServiceStandIn() {
        // One line per area class.
        SessionMethods.register(methods);
        ProfileMethods.register(methods);
        AccountMethods.register(methods);
        RepurchaseMethods.register(methods);
        BinaryMethods.register(methods);
        PayoutMethods.register(methods);
        BusinessMethods.register(methods);
        WalletToolsMethods.register(methods);
        SettingsMethods.register(methods);
    }

    /** Starts both servers; port 0 takes a free port. */
    public static ServiceStandIn start(int httpPort, int ftpPort) throws Exception {
        ServiceStandIn s = new ServiceStandIn();
        s.startHttp(httpPort);
        s.startFtp(ftpPort);
        return s;
    }

    public String serviceAddress() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PATH;
    }

    public int ftpPort() {
        return ftpPort;
    }

    public File ftpRoot() {
        return ftpRoot;
    }

    public Data data() {
        return data;
    }

    /** Answers the named method with the given one from now on, e.g. a reply the data can't give. */
    public void answer(String name, Method method) {
        methods.put(name, method);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        ftp.stop();
    }

    private void startHttp(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(PATH, this::handle);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.start();
        // Members' photos are named by an address of the stand-in (nothing is served there).
        data.file("members").put("photos", "http://127.0.0.1:" + http.getAddress().getPort() + "/Members_Photos/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            String name = exchange.getRequestURI().getPath().substring(PATH.length());
            Method method = methods.get(name);
            if (method == null || !exchange.getRequestMethod().equals("POST")) {
                status = 404;
                body = new JSONObject().put("MSG", "FAIL").put("MESSAGE", "No method " + name).toString();
            } else {
                JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                synchronized (data) {
                    body = String.valueOf(method.answer(request, data));
                }
            }
        } catch (Refused e) {
            body = "{\"MSG\":\"FAIL\",\"MESSAGE\":" + JSONObject.quote(e.getMessage()) + "}";
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = JSONObject.quote(String.valueOf(e));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void startFtp(int port) throws Exception {
        ftpRoot = Files.createTempDirectory("standin-ftp").toFile();
        // Methods that take an uploaded file (UploadPhoto) look for it here.
        data.file("members").put("ftpRoot", ftpRoot.getAbsolutePath());
        ListenerFactory listenerFactory = new ListenerFactory();
        listenerFactory.setServerAddress("127.0.0.1");
        listenerFactory.setPort(port);
        DataConnectionConfigurationFactory passive = new DataConnectionConfigurationFactory();
        passive.setPassiveAddress("127.0.0.1");
        passive.setPassiveExternalAddress("127.0.0.1");
        listenerFactory.setDataConnectionConfiguration(passive.createDataConnectionConfiguration());
        Listener listener = listenerFactory.createListener();

        // No properties file: the users live in memory only.
        UserManager users = new PropertiesUserManagerFactory().createUserManager();
        for (String name : FTP_USERS) {
            BaseUser user = new BaseUser();
            user.setName(name);
            user.setPassword(FTP_PASSWORD);
            user.setHomeDirectory(ftpRoot.getAbsolutePath());
            user.setAuthorities(Collections.singletonList(new WritePermission()));
            users.save(user);
        }

        FtpServerFactory factory = new FtpServerFactory();
        factory.addListener("default", listener);
        factory.setUserManager(users);
        ftp = factory.createServer();
        ftp.start();
        ftpPort = listener.getPort();
    }

    /** Runs the stand-in alone: args [httpPort [ftpPort]], default 8085 and 2121. */
    public static void main(String[] args) throws Exception {
        ServiceStandIn s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8085,
                args.length > 1 ? Integer.parseInt(args[1]) : 2121);
        System.out.println("Service: " + s.serviceAddress());
        System.out.println("FTP: ftp://127.0.0.1:" + s.ftpPort() + "/ (users FTP_USERNAME, FTP_USER; password FTP_PASSWORD)");
        System.out.println("Uploads land in " + s.ftpRoot());
        Thread.currentThread().join();
    }
}
