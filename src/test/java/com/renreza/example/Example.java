/*
 * Starts the server and blocks in join until it stops; every path is served by GreetingServlet,
 * which declares UTF-8 for both request and reply, reads name with a default of guest and age as
 * an int, and writes the greeting as an alert script into the response.
 */
package com.renreza.example;

import java.io.IOException;
import java.net.InetSocketAddress;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

import com.renreza.Javascript;
import com.renreza.Requests;

/**
 * The library in use: embedded Jetty on 127.0.0.1 (port from the first argument, or 8080) with one
 * servlet that reads name and age and answers with an alert.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // A non-numeric first argument throws NumberFormatException and the server never starts.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Server server = new Server(new InetSocketAddress("127.0.0.1", port));
        ServletContextHandler context = new ServletContextHandler();
        context.addServlet(new ServletHolder(new GreetingServlet()), "/*");
        server.setHandler(context);
        server.start();
        server.join();
    }

    static class GreetingServlet extends HttpServlet {
        @Override
        protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
            // Must come before the first parameter read, or the container has already decoded the
            // body with another charset.
            request.setCharacterEncoding("UTF-8");
            response.setContentType("text/html;charset=UTF-8");
            String name = Requests.GetString(request, "name", "guest");
            // A missing or non-numeric age reads as 0.
            int age = Requests.GetInt(request, "age");
            // Alert writes the script into the response itself, so the returned copy is not
            // needed.
            Javascript.Alert(request, response, "Hello " + name + ", you are " + age);
        }
    }
}
