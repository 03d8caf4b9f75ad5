# Stand-in for the OA open API's token endpoints: python3 stubs/openapi_server.py PORT APP_KEY APP_SECRET [EXPIRES_IN], on 127.0.0.1
import json
import sys
import uuid
from http.server import BaseHTTPRequestHandler, HTTPServer

port, app_key, app_secret = int(sys.argv[1]), sys.argv[2], sys.argv[3]
expires_in = int(sys.argv[4]) if len(sys.argv) > 4 else 7200
refresh_tokens = set()


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        body = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or "{}")
        if body.get("appKey") == app_key and (
                self.path == "/token" and body.get("appSecret") == app_secret
                or self.path == "/refreshToken" and body.get("refreshToken") in refresh_tokens):
            refresh_token = uuid.uuid4().hex
            refresh_tokens.add(refresh_token)
            reply = json.dumps({"accessToken": uuid.uuid4().hex, "expiresIn": expires_in, "refreshToken": refresh_token}).encode()
            self.send_response(200)
            self.send_header("Content-Type", "application/json")
        else:
            reply = b""
            self.send_response(401)
        self.send_header("Content-Length", str(len(reply)))
        self.end_headers()
        self.wfile.write(reply)


HTTPServer(("127.0.0.1", port), Handler).serve_forever()
